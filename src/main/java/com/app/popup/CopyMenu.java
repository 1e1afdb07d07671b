/*
 * Shows a drop-down popup under a given view with three menu items and reports the tapped item to
 * one shared listener as the number 1, 2 or 3. The menu is a single shared instance, so the
 * listener set last receives every click.
 */
package com.app.popup;

import android.app.Activity;
import android.graphics.drawable.BitmapDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.app.baseProduct.R;
import com.app.model.AppContext;

public class CopyMenu {
    private static CopyMenu instance;
    public CopyMenuListener listener;
    private PopupWindow popupWindow;

    /**
     * Lazily creates the single instance with no locking, so it is expected to be used from the UI
     * thread.
     */
    public static CopyMenu getInstance() {
        if(instance == null){
            instance = new CopyMenu();
        }
        return instance;
    }

    public void setListener(CopyMenuListener listener){
        this.listener = listener;
    }

    public interface CopyMenuListener {
        public void onItemClick(Object item);
    }

    /**
     * Uses whatever activity AppContext reports as current, so one must be registered; nothing is
     * shown while that activity is finishing.
     */
    public void show(View v){
        Activity activity = AppContext.getInstance().getCurrentActivity();
        if(!activity.isFinishing()){
            // 利用layoutInflater获得View
            //获取PopupWindow实例
            LayoutInflater layoutInflater = LayoutInflater.from(activity);
            View popupView = layoutInflater.inflate(R.layout.popu_meun, null);
            // Each call builds a new window and replaces the stored one, so dismiss always acts on
            // the most recently shown popup.
            popupWindow = new PopupWindow(popupView, LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            popupWindow.setTouchable(true);
            popupWindow.setOutsideTouchable(true);
            // A background drawable is set alongside outside-touchable so that tapping outside the
            // popup dismisses it.
            popupWindow.setBackgroundDrawable(new BitmapDrawable());
            popupWindow.showAsDropDown(v);
            TextView txt_copy_phone = popupView.findViewById(R.id.txt_web_meun_copy_phone);
            TextView txt_copy_id = popupView.findViewById(R.id.txt_web_meun_copy_id);
            TextView txt_copy_refresh = popupView.findViewById(R.id.txt_web_meun_copy_refresh);

            // The popup is dismissed before the listener runs, and a listener must have been set
            // beforehand or the tap fails.
            txt_copy_phone.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    popupWindow.dismiss();
                    listener.onItemClick(1);
                }
            });
            txt_copy_id.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    popupWindow.dismiss();
                    listener.onItemClick(2);
                }
            });
            txt_copy_refresh.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    popupWindow.dismiss();
                    listener.onItemClick(3);
                }
            });
        }
    }
}
