// Stand-in for the Cast SDK's task listener that starts session analytics once the dictionaries arrive.
package castanalytics;

import android.content.SharedPreferences;

import com.google.android.gms.internal.cast.T_2;

import tasks.SuccessListener;

public final class SessionAnalyticsStarter implements SuccessListener {
    public T_2 logger;
    public String packageName;
    public int mode;
    public SharedPreferences preferences;
    public Object dictionaries;

    @Override
    public void onResultReceived(Object result) {
        dictionaries = result;
    }
}
