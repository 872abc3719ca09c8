/*
 * Holds what screens share: toolbar setup, a loading dialog created on first use and reused,
 * toasts, and a CompositeDisposable for subscriptions. onDestroy dismisses the dialog and disposes
 * every subscription, so a subclass that overrides it must call super.
 */
package com.draromex.utillib.activity;

import android.app.Dialog;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.draromex.utillib.R;

import io.reactivex.rxjava3.disposables.CompositeDisposable;

/**
 * What every screen shares: the toolbar, one loading dialog, toasts and the subscriptions that end
 * with the screen.
 */
public class BaseActivity extends AppCompatActivity {
    /**
     * Once disposed, RxJava disposes at once anything added later, so late requests stop too.
     */
    protected final CompositeDisposable compositeDisposable = new CompositeDisposable();
    private Dialog loadingDialog;
    private TextView loadingText;

    /**
     * A back arrow as navigation icon and the screen's title.
     */
    protected void initToolbar(Toolbar toolbar) {
        toolbar.setNavigationIcon(androidx.appcompat.R.drawable.abc_ic_ab_back_material);
        toolbar.setTitle(getTitle());
    }

    public void showLoading() {
        // The dialog is built on first use only and cannot be cancelled, so back does not close it
        // while loading.
        if (loadingDialog == null) {
            loadingDialog = new Dialog(this);
            loadingDialog.setContentView(R.layout.loading_dialog);
            loadingDialog.setCancelable(false);
            loadingText = loadingDialog.findViewById(R.id.tv_loading);
        }
        // The text is reset each time, so a setLoadingText from an earlier load does not carry
        // over.
        loadingText.setText(R.string.loading);
        // No dialog is shown on a screen that is finishing.
        if (!loadingDialog.isShowing() && !isFinishing()) {
            loadingDialog.show();
        }
    }

    public void setLoadingText(String text) {
        // Before the first showLoading there is no text view and this does nothing.
        if (loadingText != null) {
            loadingText.setText(text);
        }
    }

    public void dismissLoading() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    public void showToast(String text) {
        Toast.makeText(this, text, Toast.LENGTH_SHORT).show();
    }

    @Override
    protected void onDestroy() {
        dismissLoading();
        compositeDisposable.dispose();
        super.onDestroy();
    }
}
