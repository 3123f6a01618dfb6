/*
 * Shows one image in a zoomable photo view under a title bar. goInto packs a title, an optional
 * URL and a drawable resource id into the intent. initView reads them back and loads the image
 * either through GlideUtils from the URL or directly from the resource id. The back icon is the
 * only click handled, and it closes the screen.
 */
package com.tortedex.jzdc.model.preview;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.tortedex.jzdc.R;
import com.tortedex.jzdc.base.BaseActivity;
import com.tortedex.jzdc.utils.GlideUtils;

import uk.co.senab.photoview.PhotoView;

public class PreviewActivity extends BaseActivity {

    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.photoview)
    PhotoView photoview;

    @Override
    protected Integer getContentId() {
        return R.layout.activity_preview;
    }


    @Override
    protected void initView() {
        Intent intent = this.getIntent();
        String title = intent.getStringExtra("title");
        String url = intent.getStringExtra("url");
        // Defaults to -1 when the caller put no id; the id is used only when url is also null.
        int id = intent.getIntExtra("id", -1);
        tv_title.setText(title);
        // A URL takes priority. goInto(a, "Spec", null, R.drawable.x) shows the local drawable,
        // while any non-null url ignores the id.
        if (url == null) {
            photoview.setImageResource(id);
        } else {
            GlideUtils.loadImg(this, url, photoview);
        }
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initListener() {

    }

    @OnClick({R.id.iv_title_back})
    public void viewOnclick(View view) {
        switch (view.getId()) {
            case R.id.iv_title_back:
                finish();
                break;
        }
    }

    /**
     * All three extras are always written, so a null url reaches initView as a null string and
     * selects the resource path.
     */
    public static void goInto(Activity activity, String title, String url, int id) {
        Intent intent = new Intent(activity, PreviewActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("url", url);
        intent.putExtra("id", id);
        activity.startActivity(intent);
    }
}
