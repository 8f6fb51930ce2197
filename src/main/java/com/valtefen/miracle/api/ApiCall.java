/*
 * Runs a Retrofit call asynchronously and hands its outcome to one OnApiResult listener as either
 * a body or an error message, never both. apiHit shows a cancelable loading dialog before
 * enqueuing and dismisses it when the call completes or fails; apiHitForAppointment does the same
 * without any dialog. The listener and the last context are kept in fields, so one instance serves
 * calls in sequence.
 */
package com.valtefen.miracle.api;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.util.Log;

import com.valtefen.miracle.R;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ApiCall {

    private OnApiResult mResult;
    private Context context;
    private ProgressDialog Loading;

    public ApiCall(OnApiResult mResult) {
        this.mResult = mResult;
    }

    public interface OnApiResult<T> {
        void onResult(T ResultStatus, String message);
    }

    public void apiHit(Call<String> call, final Context context) {
        this.context = context;
        Loading = new ProgressDialog(this.context);
        // If setting up or showing the dialog throws, the error is logged and the request is still
        // sent.
        try {
            Loading.setMessage(context.getResources().getString(
                    R.string.strLoading));
            Loading.setCancelable(true);
            Loading.setCanceledOnTouchOutside(false);
            Loading.setOnCancelListener(new DialogInterface.OnCancelListener() {

                @Override
                public void onCancel(DialogInterface dialog) {
                    System.out.println("<-- Api CANCEL CLICKED -->");
                }
            });
            Loading.show();
        } catch (Exception e) {
            Log.e("loaing ", e.getMessage());
        }

        call.enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                // Only 200 counts as success: any other code, including other 2xx codes, reaches
                // the listener as a null body with the HTTP reason phrase.
                int code = response.code();
                // The dialog may already be gone if the user cancelled it, so dismissal is checked
                // first and any exception from it is caught.
                if (Loading.isShowing()) {
                    try {
                        Loading.dismiss();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                if (code == 200) {
                    mResult.onResult(response.body(), null);
                } else {
                    mResult.onResult(null, response.message());
                }
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                Log.d("on onFailure", "fail");
                if (Loading.isShowing()) {
                    try {
                        Loading.dismiss();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                // A transport failure passes the throwable's message, which may itself be null.
                mResult.onResult(null, t.getMessage());
            }
        });

    }

    public void apiHitForAppointment(Call<String> call, Context context) {
        this.context = context;

        call.enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                int code = response.code();

                if (code == 200) {
                    mResult.onResult(response.body(), null);
                } else {
                    mResult.onResult(null, response.message());
                }
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                Log.d("on onFailure", "fail");
                mResult.onResult(null, t.getMessage());
            }
        });

    }

}
