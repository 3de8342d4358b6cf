/*
 * Keeps at most one static loading AlertDialog: show returns early while one exists or when
 * context is null, and dismiss closes and clears it only while it is showing.
 */
package api;

import android.app.AlertDialog;
import android.content.Context;
import android.view.View;

import com.dorvoria.live.R;

public class LoadingDialog {

    private static AlertDialog dialog;

    public static void dismiss(){
        if(null != dialog && dialog.isShowing()){
            dialog.dismiss();
            dialog = null;
        }
    }

    public static void show(Context context){

        if(null != dialog || null == context){
            return;
        }

        View view = View.inflate(context, R.layout.view_loading_net,null);

        dialog = new AlertDialog.Builder(context, R.style.DialogTranTheme).create();

        dialog.show();

        // Runs after show(), replacing the AlertDialog's default layout with view_loading_net.
        dialog.setContentView(view);

        dialog.setCancelable(false);

    }


}
