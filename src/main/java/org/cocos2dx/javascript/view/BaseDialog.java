/*
 * Dialog whose layout resource is fixed at construction and set in onCreate, after which an
 * optional callback receives the dialog to wire up its views.
 */
package org.cocos2dx.javascript.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;

public class BaseDialog extends Dialog {
    private int mLayoutId = 0;
    private InitView mInitView = null;

    public BaseDialog(Context context, int themeResId, int layoutId, InitView initView) {
        super(context, themeResId);
        mLayoutId = layoutId;
        mInitView = initView;
    }

    public BaseDialog(Context context, int layoutId, InitView initView) {
        super(context);
        mLayoutId = layoutId;
        mInitView = initView;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(mLayoutId);
        // Runs after setContentView, so the callback can look up views from the inflated layout.
        if(mInitView != null)
            mInitView.initView(this);
    }

    public interface InitView{
        void initView(Dialog dialog);
    }
}
