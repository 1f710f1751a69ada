/*
 * Runs the category tab, where a left list fragment chooses what the right panel shows. Category
 * data comes from CategoryApi and is stored in its singleton, and onItemClick reads it back from
 * there. A position equal to the category count, one past the last category, stands for the brand
 * entry and shows the brand fragment; any other position shows that category in the category
 * fragment. syncCategoryCount selects the brand entry and uses pendingCountSync to defer this
 * until the data has loaded. The title bar message icon follows the count passed to onItemRemoved.
 */
package com.bellanix.mainfragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.android.volley.VolleyError;
import com.bellanix.R;
import com.bellanix.api.ApiCallback;
import com.bellanix.api.CategoryApi;
import com.bellanix.dao.CategoryData;
import com.bellanix.dao.CategoryFirst;
import com.bellanix.dao.CategoryResult;
import com.bellanix.fragment.MessageBaseFragment;
import com.bellanix.fragment.category.CategoryLeftFragment;
import com.bellanix.fragment.category.CategoryRightBrandFragment;
import com.bellanix.fragment.category.CategoryRightFragment;
import com.bellanix.fragment.category.listener.CategoryItemClickListener;
import com.bellanix.fragment.search.SearchActivity;
import com.bellanix.goods.GoodsTitleTipWindow;
import com.bellanix.image.RequestManager;

public class MainCategoryFragment extends MessageBaseFragment implements View.OnClickListener, CategoryItemClickListener {


    public static final String TAG = "MainCategoryFragment";
    ImageView newMessageIcon;
    private CategoryLeftFragment leftFragment;
    private CategoryRightFragment rightFragment;
    private CategoryRightBrandFragment rightBrandFragment;
    private RelativeLayout loadingLayout;
    private LinearLayout errorLayout;
    private LinearLayout contentLayout;
    /**
     * Set when a brand selection is requested before the category data exists; loadCategories
     * performs the selection and clears the flag.
     */
    private boolean pendingCountSync = false;




    @Override
    public String getFragmentTag() {
        return TAG;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.main_categpry_fragment_layout, container, false);

        newMessageIcon = (ImageView) view.findViewById(R.id.new_message_icon);
        view.findViewById(R.id.new_message_layout).setOnClickListener(this);

        loadingLayout = (RelativeLayout) view.findViewById(R.id.loadind_layout);
        errorLayout = (LinearLayout) view.findViewById(R.id.error_layout);
        contentLayout = (LinearLayout) view.findViewById(R.id.content_layout);
        errorLayout.setOnClickListener(this);
        view.findViewById(R.id.title_search_layout).setOnClickListener(this);

        // The child fragments are created once per fragment instance, so they are reused when the
        // view is rebuilt, and the listener is set only once.
        if (leftFragment==null){
            leftFragment = new CategoryLeftFragment();
            leftFragment.setListener(this);
        }
        if (rightFragment==null){
            rightFragment = new CategoryRightFragment();
        }
        if (rightBrandFragment==null){
            rightBrandFragment = new CategoryRightBrandFragment();
        }
        // Only the left list is added here; the right panel is added later in onItemClick.
        addFragment(R.id.left_root_layout,leftFragment,TAG,leftFragment.getFragmentTag());

        return view;
    }

    @Override
    public void onClick(View v) {
        // Compared by reference; tapping the error view retries the load.
        if (v== errorLayout){
            loadCategories();
        }


        if(v.getId()==R.id.title_search_layout){
            startActivity(new Intent(getActivity(), SearchActivity.class) );
        }
        if (v.getId() == R.id.new_message_layout) {
            GoodsTitleTipWindow.getInstance(getActivity()).setCallback(this);
            // The share option is hidden before the popup is shown, anchored to the tapped view.
            GoodsTitleTipWindow.getInstance(getActivity()).setShareVisible(false);
            GoodsTitleTipWindow.getInstance(getActivity()).show(v);
        }
    }

    @Override
    public void onItemRemoved(int count) {
        super.onItemRemoved(count);
        // Any count above zero shows the icon; zero or a negative count hides it.
        if (count > 0) {
            newMessageIcon.setVisibility(View.VISIBLE);
        } else {
            newMessageIcon.setVisibility(View.GONE);
        }
    }

    @Override
    public void onItemClick(int position) {
        CategoryData data = CategoryApi.getInstance().getCategoryData();
        // For example, with 5 categories and a non-empty brand list, positions 0 to 4 are
        // categories and position 5 is the brand entry.
        if (data.getBrand()!=null&&data.getBrand().size()>0&&position ==data.getCategory().size()){
            // If the brand fragment is already showing, nothing changes and showBrands is not
            // called again.
            if(!rightBrandFragment.isAdded()){
                if(rightFragment.isAdded()){
                    removeFragment(rightFragment);
                }
                addFragment(R.id.right_root_layout, rightBrandFragment, TAG, rightBrandFragment.getFragmentTag());
                rightBrandFragment.showBrands(data.getBrand());
            }
        }else{
            // The brand fragment is removed first so right_root_layout holds only one of the two
            // fragments.
            if (rightBrandFragment.isAdded()){
                removeFragment(rightBrandFragment);
            }
            if (!rightFragment.isAdded()){
                addFragment(R.id.right_root_layout,rightFragment,TAG,rightFragment.getFragmentTag());
            }
            rightFragment.showCategory((CategoryFirst) CategoryApi.getInstance().getCategoryData().getCategory().get(position));
        }

    }

    @Override
    public void loadData() {
        loadCategories();
    }

    private void loadCategories() {
        CategoryApi.getInstance().loadCategories(new ApiCallback<CategoryResult>() {
            @Override
            public void onSuccess(CategoryResult result, boolean isCache) {
                loadingLayout.setVisibility(View.GONE);
                // A cached result with a code other than 1 only hides the loading view, so the
                // error and content views stay hidden from onStart.
                if (isCache){
                    if (result.getCode()==1){
                        contentLayout.setVisibility(View.VISIBLE);
                        errorLayout.setVisibility(View.GONE);
                        // The data is stored in the singleton before it is shown, so onItemClick
                        // and syncCategoryCount read the same data.
                        CategoryApi.getInstance().setCategoryData(result.getData()  );
                        leftFragment.showCategories(result.getData());
                        // Completes a deferred syncCategoryCount by selecting the brand entry at
                        // index category count.
                        if(pendingCountSync){
                            pendingCountSync = false;
                            leftFragment.setSelection(result.getData().getCategory().size());
                        }
                    }
                }else{
                    if (result.getCode()==1){
                        contentLayout.setVisibility(View.VISIBLE);
                        errorLayout.setVisibility(View.GONE);
                        CategoryApi.getInstance().setCategoryData(result.getData());
                        leftFragment.showCategories(result.getData());
                        if(pendingCountSync){
                            pendingCountSync = false;
                            leftFragment.setSelection(result.getData().getCategory().size());
                        }
                    } else{
                        contentLayout.setVisibility(View.GONE);
                        errorLayout.setVisibility(View.VISIBLE);
                    }
                }

            }

            @Override
            public void onError(VolleyError e) {
                // Any network error shows the retry view in place of the content.
                loadingLayout.setVisibility(View.GONE);
                errorLayout.setVisibility(View.VISIBLE);
                contentLayout.setVisibility(View.GONE);
            }

            @Override
            public void onStart() {
                loadingLayout.setVisibility(View.VISIBLE);
                errorLayout.setVisibility(View.GONE);
                contentLayout.setVisibility(View.GONE);
            }

            @Override
            public Class<CategoryResult> getResultClass() {
                return CategoryResult.class;
            }
        },TAG);

    }

    // 若分类数据尚未加载，则在加载完成后再同步选中位置
    public void syncCategoryCount(){
        // There are three cases: data with brands selects now, data without brands clears any
        // pending request, and no data yet defers.
        if (CategoryApi.getInstance().getCategoryData()!=null){
            if (CategoryApi.getInstance().getCategoryData().getBrand()==null || CategoryApi.getInstance().getCategoryData().getBrand().size()<=0){
                // Without brands there is no brand entry to select, so the pending request is
                // dropped.
                pendingCountSync = false;
            }else{
                // The brand entry sits at index category count, one past the last category.
                leftFragment.setSelection(CategoryApi.getInstance().getCategoryData().getCategory().size());
            }
        }else{
            // loadCategories makes the selection once the data arrives.
            pendingCountSync = true;
        }
    }




    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cancels pending requests under the same tag loadCategories used.
        RequestManager.getInstance().cancelAll(getFragmentTag());
    }
}
