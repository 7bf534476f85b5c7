// Stand-in for Play Billing's InstallmentPlanDetails (commitment counts).
package plans;

public class CycleRange {
    public int start;
    public int end;
}
