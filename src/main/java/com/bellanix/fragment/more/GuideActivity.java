/*
 * Runs a three-page swipe guide of fixed images with a row of dot indicators and a start button.
 * onCreate builds the image views and dots in matching order, so index n of imageViews, dotViews
 * and the pager all refer to the same slide. The inner adapter hands the prebuilt views to the
 * ViewPager, and the page listener moves the selected dot as pages change. The start button either
 * opens MainActivity or, when launched with EXTRA_DATA true, just returns RESULT_OK to the caller.
 */
package com.bellanix.fragment.more;

import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bellanix.R;
import com.bellanix.util.DensityUtil;
import com.bellanix.fragment.BaseFragmentActivity;
import com.bellanix.mainfragment.MainActivity;

import java.util.ArrayList;
import java.util.List;

public class GuideActivity extends BaseFragmentActivity {
    /**
     * Boolean intent extra; true makes the start button finish with RESULT_OK instead of opening
     * the main screen.
     */
    public static final String EXTRA_DATA="data";

    //ViewPager的元素
    @BindView(R.id.viewpager)
    ViewPager viewpager;
    private GuidePagerAdapter pagerAdapter;


    @BindView(R.id.dot_layout)
    LinearLayout dotLayout;
    @BindView(R.id.start_btn)
    Button startBtn;
    /**
     * Built once in onCreate and reused by the adapter; its size sets the page count.
     */
    private List<ImageView> imageViews=new ArrayList<>();
    /**
     * Kept in page order so onPageSelected can find a dot by page index.
     */
    private List<View> dotViews = new ArrayList<>();
    private int currentPosition=0;

    //为true时点击开始只返回结果，不跳转主页面
    private boolean fromSettings = false;

    @Override
    public String getPageName() {
        return null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.guide_layout);
        if(getIntent()!=null) {
            // Read before binding; a missing extra leaves the default false.
            fromSettings = getIntent().getBooleanExtra(EXTRA_DATA,false);
        }
        ButterKnife.bind(this);

        ImageView view1 = new ImageView(this);
        FrameLayout.LayoutParams layoutParams1 = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT);
        view1.setLayoutParams(layoutParams1);
        view1.setScaleType(ImageView.ScaleType.CENTER_CROP);
        view1.setBackgroundResource(R.mipmap.slider01s);
        imageViews.add(view1);

        ImageView view2 = new ImageView(this);
        FrameLayout.LayoutParams layoutParams2 = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT);
        view2.setLayoutParams(layoutParams2);
        view2.setScaleType(ImageView.ScaleType.CENTER_CROP);
        view2.setBackgroundResource(R.mipmap.slider02s);
        imageViews.add(view2);

        ImageView view3 = new ImageView(this);
        FrameLayout.LayoutParams layoutParams3 = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT);
        view3.setLayoutParams(layoutParams3);
        view3.setScaleType(ImageView.ScaleType.CENTER_CROP);
        view3.setBackgroundResource(R.mipmap.slider03s);
        imageViews.add(view3);




        // The first dot starts selected because the pager opens on page 0; the listener's
        // currentPage also starts at 0 to match.
        View dot1 = new View(this);
        dot1.setBackgroundResource(R.mipmap.banner_point_selected);
        // Each dot is 6 dp square with 5 dp side margins, converted to pixels for the current
        // screen density.
        LinearLayout.LayoutParams dotLayoutParamsSelected = new LinearLayout.LayoutParams(DensityUtil.dp2px(this,6),DensityUtil.dp2px(this,6));
        dotLayoutParamsSelected.setMargins(DensityUtil.dp2px(this,5),0,DensityUtil.dp2px(this,5),0);
        dot1.setLayoutParams(dotLayoutParamsSelected);
        dotLayout.addView(dot1);
        dotViews.add(dot1);
        View dot2 = new View(this);
        dot2.setBackgroundResource(R.mipmap.banner_point_unselected);
        LinearLayout.LayoutParams dotLayoutParams = new LinearLayout.LayoutParams(DensityUtil.dp2px(this,6),DensityUtil.dp2px(this,6));
        dotLayoutParams.setMargins(DensityUtil.dp2px(this,5),0,DensityUtil.dp2px(this,5),0);
        dot2.setLayoutParams(dotLayoutParams);
        dotLayout.addView(dot2);
        dotViews.add(dot2);
        View dot3 = new View(this);
        dot3.setBackgroundResource(R.mipmap.banner_point_unselected);
        LinearLayout.LayoutParams dotLayoutParams3 = new LinearLayout.LayoutParams(DensityUtil.dp2px(this,6),DensityUtil.dp2px(this,6));
        dotLayoutParams3.setMargins(DensityUtil.dp2px(this,5),0,DensityUtil.dp2px(this,5),0);
        dot3.setLayoutParams(dotLayoutParams3);
        dotLayout.addView(dot3);
        dotViews.add(dot3);

        pagerAdapter=new GuidePagerAdapter();
        viewpager.setAdapter(pagerAdapter);
        viewpager.setOnPageChangeListener(new GuidePageChangeListener());
    }

    @OnClick(R.id.start_btn)
    public void OnClick(View view) {
        if(view.getId()==R.id.start_btn){

            // finish() follows startActivity so going back from the main screen does not return to
            // the guide.
            if(!fromSettings){
                //由引导页面跳转至主页面
                Intent intent = new Intent(this,MainActivity.class);
                startActivity(intent);
                finish();
            } else {
                // Started for a result from elsewhere: report success and close, leaving
                // navigation to the caller.
                setResult(RESULT_OK);
                finish();
            }


        }
    }

    private class GuidePagerAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return imageViews.size();
        }
        @Override
        public Object instantiateItem(final View container, final int position) {
            // The same prebuilt view is returned as the page key, which is why isViewFromObject
            // can compare by identity and destroyItem must remove it before it can be added again.
            ImageView imageView = imageViews.get(position);
            ((ViewPager) container).addView(imageView);
            return imageView;
        }
        @Override
        public void destroyItem(final View container, final int position, final Object object) {
            ((ViewPager) container).removeView((View) object);
        }
        @Override
        public boolean isViewFromObject(final View view, final Object object) {
            return view == object;
        }

        @Override
        public int getItemPosition(Object object) {
            // Reporting POSITION_NONE makes the pager treat every page as gone after
            // notifyDataSetChanged and instantiate them again.
            return PagerAdapter.POSITION_NONE;
        }
        @Override
        public Parcelable saveState()
        {
            return null;
        }
    }

    private class GuidePageChangeListener implements ViewPager.OnPageChangeListener{

        /**
         * Index of the dot currently shown as selected, so the next selection knows which one to
         * clear.
         */
        private int currentPage = 0;

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

        }

        @Override
        public void onPageSelected(int position) {
            currentPosition = position;
            // The old dot is cleared before the new one is marked; swiping from page 0 to 1
            // unselects dot 0, selects dot 1 and sets currentPage to 1.
            dotViews.get(currentPage).setBackgroundResource(R.mipmap.banner_point_unselected);
            dotViews.get(position).setBackgroundResource(R.mipmap.banner_point_selected);
            currentPage = position;
        }

        @Override
        public void onPageScrollStateChanged(int state) {

        }
    }
}
