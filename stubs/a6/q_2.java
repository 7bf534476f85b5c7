// Stand-in for Mux's MuxStatsExoPlayer: binds the player and the customer data to the environment key.
package a6;

import android.content.Context;

public final class q_2 {
    public final m_2 a;
    public final Stats b;
    public final String envKey;
    public final X5.e_2 customerData;

    public q_2(Context context, String envKey, X5.e_2 customerData, Object player, Object network) {
        this.a = new m_2(player);
        this.b = new Stats(a);
        this.envKey = envKey;
        this.customerData = customerData;
    }

    /** The stats collector; g() releases it and unbinds the player. */
    public static final class Stats {
        private final m_2 binding;
        public boolean released;

        Stats(m_2 binding) {
            this.binding = binding;
        }

        public void g() {
            released = true;
            binding.b.clear();
        }
    }
}
