/*
 * Shows the apps from RecommendList in a ListView. onCreate colors the title bar from the topcolor
 * extra and wires the home button. initLocalViews then builds the list and binds it through
 * LocalRecommendAdapter. Taps reach onAppClick, which hands the package to AppOpener, and
 * onDestroy recycles the adapter.
 */
package org.cyvirix.lib.recommend.local;

import android.content.Intent;
import android.os.Bundle;
import android.widget.FrameLayout;
import android.widget.ListView;

import org.cyvirix.lib.activity.FragmentActivityTemplate;
import org.cyvirix.lib.launcher.AppOpener;
import org.cyvirix.lib.sysoperation.R;

/**
 * <p>应用列表展示<Activity>
 */
public class LocalRecommendActivity extends FragmentActivityTemplate implements
        LocalRecommendAdapter.LocalAppClickListener {
    LocalRecommendAdapter adapter;
    ListView recommendList;
    boolean recInstaSquare = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_recommend);

        Intent intent = getIntent();
        String topcolor = intent.getStringExtra("topcolor");
        recInstaSquare = intent.getBooleanExtra("isRecInstaSquare", true);
        // There is no fallback here: a missing or non-numeric topcolor extra makes parseInt throw,
        // and onCreate fails.
        int color = Integer.parseInt(topcolor);

        FrameLayout topLayout = (FrameLayout) findViewById(R.id.top_rec);
        topLayout.setBackgroundColor(color);

        FrameLayout top_home = (FrameLayout) findViewById(R.id.top_home);
        top_home.setOnClickListener(new FragmentActivityTemplate.HomeClickListener());

        recommendList = (ListView) findViewById(R.id.recommendListView);

        initLocalViews();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (adapter != null) {
            adapter.recycle();
            adapter = null;
        }
    }

    public void initLocalViews() {
        // This local shadows the ListView field, hence this.recommendList below. The
        // isRecInstaSquare extra, defaulting to true, is passed to setEnabled before the list is
        // read.
        RecommendList recommendList = new RecommendList(this);
        recommendList.setEnabled(recInstaSquare);
        adapter = new LocalRecommendAdapter(this, recommendList.getRecommendList());
        adapter.setListener(this);
        this.recommendList.setAdapter(adapter);
    }

    @Override
    public void onAppClick(String packageName, String startActivityName) {
        AppOpener.openOrInstall(this, packageName, startActivityName);
    }

}
