/*
 * Shows a tab with a header and five image entries, and each entry opens a list screen through
 * onViewClicked. onCreateView inflates the layout and binds it with ButterKnife, which sets
 * headView and the click listeners, and only then runs initView. initView dereferences headView,
 * so it must not run before the bind. onDestroyView releases that binding.
 */
package com.dravevel.android.ui.hebei;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.dravevel.android.common.Utils;
import com.dravevel.android.ui.food.FoodListActivity;
import com.dravevel.android.ui.index.HotelListActivity;
import com.dravevel.android.ui.index.LineActivity;
import com.dravevel.android.ui.index.ScenicListActivity;
import com.dravevel.android.ui.product.SpecialtyListActivity;
import com.dravevel.android.view.HeadView;
import com.dravevel.common.pingshan.R;

public class HeiBeiProductFragment extends Fragment {
    private View view;
    /**
     * Every branch of onViewClicked reuses this field, and it only holds the most recently started
     * Intent.
     */
    private Intent intent = null;
    private Unbinder unbinder;
    HeadView headView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle
            savedInstanceState) {
        // Inflate the layout for this fragment
        view = inflater.inflate(R.layout.fragment_tab_hebeiproduct, container, false);
        unbinder = ButterKnife.bind(this, view);
        initView();
        return view;
    }

    private void initView() {
        headView.setTitle("旅游产品");
        headView.setBackHidden(false);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The binder's unbind throws IllegalStateException on a second call, so it runs once per
        // inflated view; the next onCreateView stores a fresh binder.
        if (Utils.isnotNull(unbinder)) {
            unbinder.unbind();
        }
    }

    /**
     * The binding's listeners call this with the tapped view, and the id picks the screen to open;
     * an id not listed does nothing. The food screen also gets type 1 and a title extra, and the
     * guide screen gets a title extra.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_ticket:
                intent = new Intent(getActivity(), ScenicListActivity.class);
                startActivity(intent);
                break;
            case R.id.img_hotel:
                intent = new Intent(getActivity(), HotelListActivity.class);
                startActivity(intent);
                break;
            case R.id.img_food:
                intent = new Intent(getActivity(), FoodListActivity.class);
                intent.putExtra("type", 1);
                intent.putExtra("title", "美食");
                startActivity(intent);
                break;
            case R.id.img_bestproduct:
                intent = new Intent(getActivity(), SpecialtyListActivity.class);
                startActivity(intent);
                break;
            case R.id.img_guide:
                intent = new Intent(getActivity(), LineActivity.class);
                intent.putExtra("title", "线路");
                startActivity(intent);
                break;
        }
    }
}
