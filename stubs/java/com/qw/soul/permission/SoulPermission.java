// Stand-in for SoulPermission (com.qw.soul.permission): only what this app calls, over the platform's permission checks and requests.
package com.qw.soul.permission;

import android.app.Activity;
import android.app.Application;
import android.app.Fragment;
import android.app.FragmentManager;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;

import com.kd.current.LargeApplication;
import com.qw.soul.permission.bean.Permission;
import com.qw.soul.permission.bean.Permissions;
import com.qw.soul.permission.callbcak.CheckRequestPermissionsListener;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Checks permissions and asks the user for the missing ones from the top activity, through a
 * headless fragment that receives the answer. The top activity is tracked with activity lifecycle
 * callbacks registered on first use; a request made before any activity is known (e.g. from the
 * first activity's onCreate) is sent when an activity resumes.
 */
public class SoulPermission {

    private static final String FRAGMENT_TAG = "soul_permission_request";
    private static SoulPermission instance;

    private Application application;
    private WeakReference<Activity> topActivity;
    private final List<Runnable> pending = new ArrayList<>();

    public static synchronized SoulPermission getInstance() {
        if (instance == null) {
            instance = new SoulPermission();
        }
        instance.register();
        return instance;
    }

    private void register() {
        // Unlike SoulPermission, which gets the application for itself, this stub takes it from
        // this app's LargeApplication on each getInstance call. Activities are tracked only from
        // the first call that finds it non-null.
        Application current = LargeApplication.getLargeApplication();
        if (current == null || current == application) {
            return;
        }
        application = current;
        application.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                topActivity = new WeakReference<>(activity);
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityResumed(Activity activity) {
                topActivity = new WeakReference<>(activity);
                List<Runnable> runnables = new ArrayList<>(pending);
                pending.clear();
                for (Runnable runnable : runnables) {
                    runnable.run();
                }
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                if (getTopActivity() == activity) {
                    topActivity = null;
                }
            }
        });
    }

    /** The activity last created or resumed and not yet destroyed, or null. */
    public Activity getTopActivity() {
        return topActivity == null ? null : topActivity.get();
    }

    /**
     * Answers at once when every permission is already granted; otherwise asks for the missing
     * ones and answers with the user's choice.
     */
    public void checkAndRequestPermissions(Permissions permissions, final CheckRequestPermissionsListener listener) {
        final String[] names = permissions.getPermissionsString();
        final List<String> missing = new ArrayList<>();
        Permission[] all = new Permission[names.length];
        for (int i = 0; i < names.length; i++) {
            int result = isGranted(names[i]) ? PackageManager.PERMISSION_GRANTED : PackageManager.PERMISSION_DENIED;
            all[i] = new Permission(names[i], result, false);
            if (result != PackageManager.PERMISSION_GRANTED) {
                missing.add(names[i]);
            }
        }
        if (missing.isEmpty()) {
            listener.onAllPermissionOk(all);
            return;
        }
        Runnable request = new Runnable() {
            @Override
            public void run() {
                request(getTopActivity(), names, missing.toArray(new String[0]), listener);
            }
        };
        Activity activity = getTopActivity();
        if (activity == null || activity.isFinishing()) {
            pending.add(request);
        } else {
            request.run();
        }
    }

    private boolean isGranted(String permission) {
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.M
                || ContextCompat.checkSelfPermission(application, permission) == PackageManager.PERMISSION_GRANTED;
    }

    private void request(Activity activity, String[] all, String[] missing, CheckRequestPermissionsListener listener) {
        FragmentManager manager = activity.getFragmentManager();
        PermissionFragment fragment = (PermissionFragment) manager.findFragmentByTag(FRAGMENT_TAG);
        if (fragment == null) {
            fragment = new PermissionFragment();
            manager.beginTransaction().add(fragment, FRAGMENT_TAG).commitAllowingStateLoss();
            manager.executePendingTransactions();
        }
        fragment.request(all, missing, listener);
    }

    /**
     * Headless fragment that sends the request and receives onRequestPermissionsResult.
     */
    public static class PermissionFragment extends Fragment {

        private static final int REQUEST_CODE = 0x5350;
        private String[] allPermissions;
        private List<String> missingPermissions;
        private CheckRequestPermissionsListener listener;

        public PermissionFragment() {
            setRetainInstance(true);
        }

        void request(String[] all, String[] missing, CheckRequestPermissionsListener listener) {
            this.allPermissions = all;
            this.missingPermissions = Arrays.asList(missing);
            this.listener = listener;
            requestPermissions(missing, REQUEST_CODE);
        }

        @Override
        public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
            if (requestCode != REQUEST_CODE || listener == null) {
                return;
            }
            CheckRequestPermissionsListener callback = listener;
            listener = null;
            List<Permission> refused = new ArrayList<>();
            Permission[] all = new Permission[allPermissions.length];
            for (int i = 0; i < allPermissions.length; i++) {
                // A missing permission with no answer (request cancelled) counts as refused.
                int result = missingPermissions.contains(allPermissions[i])
                        ? PackageManager.PERMISSION_DENIED : PackageManager.PERMISSION_GRANTED;
                for (int j = 0; j < permissions.length && j < grantResults.length; j++) {
                    if (permissions[j].equals(allPermissions[i])) {
                        result = grantResults[j];
                    }
                }
                boolean rationale = result != PackageManager.PERMISSION_GRANTED
                        && getActivity() != null && getActivity().shouldShowRequestPermissionRationale(allPermissions[i]);
                all[i] = new Permission(allPermissions[i], result, rationale);
                if (!all[i].isGranted()) {
                    refused.add(all[i]);
                }
            }
            if (refused.isEmpty()) {
                callback.onAllPermissionOk(all);
            } else {
                callback.onPermissionDenied(refused.toArray(new Permission[0]));
            }
        }
    }
}
