// Stand-in for AndroidX core's MenuProvider (answers whether it handled a selected item).
package menuhost;

public interface MenuProvider {
    boolean onItemSelected();
}
