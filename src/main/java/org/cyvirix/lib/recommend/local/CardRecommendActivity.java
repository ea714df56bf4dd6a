/*
 * Shows the recommended apps as large cards. onCreate reads the title bar colors from the
 * launching intent. initCardViews then applies those colors, builds the entries with
 * RecommendListBuilder and binds them through CardRecommendAdapter. The activity is the adapter's
 * click listener and passes each tapped entry to AppOpener. onDestroy has the adapter free its
 * bitmaps and item list.
 */
package org.cyvirix.lib.recommend.local;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.TextView;

import java.util.List;
import java.util.Map;

import org.cyvirix.lib.activity.FragmentActivityTemplate;
import org.cyvirix.lib.launcher.AppOpener;
import org.cyvirix.lib.sysoperation.R;

/**
 * <p>应用列表展示<Activity>
 */
public class CardRecommendActivity extends FragmentActivityTemplate implements
        CardRecommendAdapter.CardAppClickListener {
    CardRecommendAdapter adapter;
    ListView recommendList;
    RecommendListBuilder builder;
    private List<Map<String, String>> items;
    private int topColor = Color.BLACK;
    private int textColor = Color.WHITE;
    /**
     * Set only after textcolor parses, so otherwise the title and back label keep their layout
     * colors.
     */
    private boolean hasTextColor = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_card_recommend);

        // Colors arrive as decimal ARGB ints in string extras, e.g. "-1" for white. A missing or
        // malformed topcolor makes parseInt throw, so the outer catch keeps black and textcolor is
        // never read. A bad textcolor alone keeps white and leaves hasTextColor false.
        try {
            Intent intent = getIntent();
            topColor = Integer.parseInt(intent.getStringExtra("topcolor"));
            String textColorStr = intent.getStringExtra("textcolor");
            if (textColorStr != null && textColorStr.length() > 0) {
                try {
                    textColor = Integer.parseInt(textColorStr);
                    hasTextColor = true;
                } catch (Exception e) {
                }
            }
        } catch (Exception e) {

        }

        initCardViews();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The adapter's recycle also clears the list that RecommendListBuilder returned, because
        // the adapter holds that same list object.
        if (adapter != null) {
            adapter.recycle();
            adapter = null;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back finishes the activity. The method returns false for every key and does not pass
        // keys on to the superclass.
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                this.finish();
                break;

            default:
                break;
        }

        return false;
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    class CloseClickListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            CardRecommendActivity.this.finish();
        }

    }

    public void initCardViews() {
        FrameLayout top_home = (FrameLayout) findViewById(R.id.top_home);
        top_home.setOnClickListener(new CloseClickListener());

        FrameLayout topLayout = (FrameLayout) findViewById(R.id.top_relative_temp);
        topLayout.setBackgroundColor(topColor);
        TextView titleText = (TextView) findViewById(R.id.top_title_id);
        TextView backText = (TextView) findViewById(R.id.txtBack_id);
        if (hasTextColor) {
            titleText.setTextColor(textColor);
            backText.setTextColor(textColor);
        }
        recommendList = (ListView) findViewById(R.id.recommendListView);
        builder = new RecommendListBuilder(this);
        // buildList returns null when no recommended package remains, and the adapter then reports
        // zero rows.
        items = builder.buildList();
        adapter = new CardRecommendAdapter(this, items);
        adapter.setListener(this);
        recommendList.setAdapter(adapter);
    }


    @Override
    public void onAppClick(int type, String packageName, String startActivityName) {
        AppOpener.openOrInstall(this, packageName, startActivityName);
    }

}
