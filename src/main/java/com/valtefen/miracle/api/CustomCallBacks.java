/*
 * Adapts a Retrofit 1 callback so that a loading dialog covers the request. The constructor shows
 * the dialog at once, and success or failure dismisses it, before or after passing the result to
 * the subclass's onSucess or onFailure. An instance therefore belongs right where the request is
 * issued, on the UI thread, with a context able to show a dialog.
 */
package com.valtefen.miracle.api;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.util.Log;
import android.widget.Toast;

import com.valtefen.miracle.R;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

public abstract class CustomCallBacks<T> implements Callback<T> {


    private final Context context;
    private CustomCallBacks customCallBacks;
    private ProgressDialog Loading;

    public CustomCallBacks(Context context) {


        this.context = context;
        Loading = new ProgressDialog(context);
        Loading.setMessage(context.getResources().getString(R.string.strLoading));
        Loading.setCancelable(true);
        Loading.setCanceledOnTouchOutside(false);
        Loading.setOnCancelListener(new DialogInterface.OnCancelListener() {

            @Override
            public void onCancel(DialogInterface dialog) {
                System.out.println("<-- Api CANCEL CLICKED -->");
            }
        });
        Loading.show();

    }

    @Override
    public void failure(RetrofitError error) {

        Log.i("Retro full error", error.getLocalizedMessage());
        error.printStackTrace();

        // Network errors and all other failures get different toasts; in both cases the dialog is
        // dismissed and onFailure runs afterwards.
        if (error.isNetworkError()) {

            Toast.makeText(this.context, "Network Failure", Toast.LENGTH_LONG).show();
        } else {
            Toast.makeText(this.context, "Server Error !", Toast.LENGTH_LONG).show();
        }
        if (Loading.isShowing()) {
            try {
                Loading.dismiss();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        onFailure(error);
    }

    @Override
    public void success(T t, Response response) {
        // onSucess runs before the dismissal, so the dialog stays up while the subclass handles
        // the result.
        onSucess(t, response);
        if (Loading.isShowing()) {
            try {
                Loading.dismiss();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public abstract void onSucess(T t, Response response);

    public abstract void onFailure(RetrofitError error);

}
