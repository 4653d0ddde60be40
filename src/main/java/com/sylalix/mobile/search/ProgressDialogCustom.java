/*
 * Wraps a ProgressDialog that shows "Loading..." and cannot be dismissed by touch or by back. The
 * dialog is created only when a non-null Activity is given. Both showDialog and cancel catch and
 * ignore any exception, including one from a missing dialog.
 */
package com.sylalix.mobile.search;

import android.app.Activity;
import android.app.ProgressDialog;

public class ProgressDialogCustom {

    private ProgressDialog progressDialog;
    private Activity activity;

    public ProgressDialogCustom(Activity activity){

        this.activity=activity;
        if(activity!=null)
            progressDialog= new ProgressDialog(activity);

    }

    public void cancel(){
        try{
            if(progressDialog!=null){
                progressDialog.cancel();
            }
        }catch(Exception e){

        }

    }

    public void showDialog(){

        try{
        progressDialog.setMessage("Loading...");
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.setCancelable(false);
        progressDialog.show();
        }catch(Exception e){

        }

    }


}
