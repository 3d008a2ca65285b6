/*
 * Wraps AsyncTask so that callers supply the pre-execute, background and post-execute steps
 * through a MyAsyncTaskListener, not a subclass. The three lifecycle methods are final, and each
 * one only forwards to the listener when one is set. setListener must therefore be called before
 * execute, or the task does nothing and produces null. checkConnectivity is a separate guard that
 * callers can run first to show a no-internet alert.
 */
package com.jalrinor.redtriplesevendiamond.utils;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.AsyncTask;
import android.widget.TextView;

import com.jalrinor.redtriplesevendiamond.R;

public class CustomAsyncTask extends AsyncTask<String, String, String> {

    private ProgressDialog mProgressDialog;
    private Activity mActivity;
    private MyAsyncTaskListener mListener;
    private TextView mProgTitle;

    /**
     * onPreExecuteConcluded and onPostExecuteConcluded run on the UI thread. doInBackground runs
     * on the worker thread, and its return value is handed to onPostExecuteConcluded.
     */
    public interface MyAsyncTaskListener {
        public void onPreExecuteConcluded();

        public void onPostExecuteConcluded(String result);

        public String doInBackground(String... params);
    }

    public CustomAsyncTask(Activity activity) {
        mActivity = activity;
    }

    public final void setListener(MyAsyncTaskListener listener) {
        mListener = listener;
    }

    /**
     * Shows an error dialog titled with the app name when the device is offline, then returns the
     * connectivity result so the caller can skip executing the task.
     */
    public boolean checkConnectivity() {
        boolean isOnline = Connectivity.isConnected(mActivity);
        if (!isOnline) {
            Alerts alert = new Alerts(mActivity);
            alert.showErrorDialog(mActivity.getResources().getString(R.string.no_internet), mActivity.getResources().getString(R.string.app_name));

        }
        return isOnline;
    }

    /**
     * Runs on the worker thread. Without a listener it returns null, which is then passed to
     * onPostExecute.
     */
    @Override
    protected final String doInBackground(String... params) {

        if (mListener != null) {
            return mListener.doInBackground(params);
        } else {
            return null;
        }
    }

    @Override
    protected final void onPreExecute() {

        if (mListener != null) {
            mListener.onPreExecuteConcluded();
        }
    }

    /**
     * Dismisses the progress dialog if one is set. Any exception from the dismiss is printed and
     * swallowed, so the listener's post-execute callback still runs.
     */
    @Override
    protected final void onPostExecute(String result) {
        Connectivity.isConnected(mActivity);
        if (mProgressDialog != null) {
            try {
                if (mProgressDialog.isShowing()) {
                    mProgressDialog.dismiss();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        if (mListener != null) {
            mListener.onPostExecuteConcluded(result);
        }
    }
}
