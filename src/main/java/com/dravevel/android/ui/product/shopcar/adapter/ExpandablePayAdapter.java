package com.dravevel.android.ui.product.shopcar.adapter;

import android.support.v7.widget.RecyclerView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.dravevel.android.ui.product.shopcar.entity.Level0Item;
import com.dravevel.android.ui.product.shopcar.entity.Level1Item;
import com.dravevel.common.pingshan.R;

import java.util.List;

/**
 * Order summary on the payment screen: an order row (its amount) with its products below it
 * (name, quantity, specification). Orders are kept expanded: one added to the list after
 * expandAll is opened as well when the list is redrawn.
 */
public class ExpandablePayAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> {

    private static final int TYPE_LEVEL_0 = 0;
    private static final int TYPE_LEVEL_1 = 1;

    public ExpandablePayAdapter(List<MultiItemEntity> data) {
        super(data);
        addItemType(TYPE_LEVEL_0, R.layout.item_pay_expand_level0);
        addItemType(TYPE_LEVEL_1, R.layout.item_pay_expand_level1);
        registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                for (MultiItemEntity item : getData()) {
                    if (item instanceof Level0Item && !((Level0Item) item).isExpanded()) {
                        expandAll();
                        return;
                    }
                }
            }
        });
    }

    @Override
    protected void convert(BaseViewHolder helper, MultiItemEntity item) {
        switch (helper.getItemViewType()) {
            case TYPE_LEVEL_0:
                helper.setText(R.id.payexpand_amount, "￥" + ((Level0Item) item).getAmount());
                break;
            case TYPE_LEVEL_1:
                Level1Item product = (Level1Item) item;
                helper.setText(R.id.payexpand_name, product.getName());
                helper.setText(R.id.payexpand_quantity, "x" + product.getQuantity());
                helper.setText(R.id.payexpand_specific, product.getSpecific());
                break;
            default:
                break;
        }
    }
}
