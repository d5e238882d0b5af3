/*
 * Adapts a list of groups and a map of product lists, keyed by group id, to an ExpandableListView.
 * Group rows and product rows are bound from the model objects, and a tick on a check box is
 * written straight into the matching GroupInfo or ProductInfo before the optional CheckInterface
 * is told. The stepper buttons change nothing themselves: they pass the row position, the count
 * view and the row's current tick to the optional ModifyCountInterface. Taps made while a listener
 * is null only update the model, or do nothing for the stepper.
 */
package com.dravevel.android.ui.product.shopcar.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.dravevel.android.ui.product.shopcar.entity.GroupInfo;
import com.dravevel.android.ui.product.shopcar.entity.ProductInfo;
import com.dravevel.common.pingshan.R;

import java.util.List;
import java.util.Map;

/**
 * The cart as a two-level list: a group row (check box and name) over its products (check box,
 * picture, title, specification, price and a - count + stepper). Ticking a box marks the group
 * or product and tells the CheckInterface; the stepper buttons ask the ModifyCountInterface, which
 * decides the new count and writes it into the count view it is handed.
 */
public class ShopcartExpandableListViewAdapter extends BaseExpandableListAdapter {

    /**
     * Called after the click has already been stored in the group or product, so an implementation
     * also finds the new state in the model.
     */
    public interface CheckInterface {
        void checkGroup(int groupPosition, boolean isChecked);

        void checkChild(int groupPosition, int childPosition, boolean isChecked);
    }

    /**
     * Receives stepper taps; showCountView is the row's count TextView, and isChecked is the row
     * check box's state at the moment of the tap.
     */
    public interface ModifyCountInterface {
        void doIncrease(int groupPosition, int childPosition, View showCountView, boolean isChecked);

        void doDecrease(int groupPosition, int childPosition, View showCountView, boolean isChecked);
    }

    private final List<GroupInfo> groups;
    /**
     * Product lists keyed by GroupInfo id; a group with no entry is treated as having no children.
     */
    private final Map<String, List<ProductInfo>> children;
    private final Context context;
    private CheckInterface checkInterface;
    private ModifyCountInterface modifyCountInterface;

    public ShopcartExpandableListViewAdapter(List<GroupInfo> groups, Map<String, List<ProductInfo>> children, Context context) {
        this.groups = groups;
        this.children = children;
        this.context = context;
    }

    public void setCheckInterface(CheckInterface checkInterface) {
        this.checkInterface = checkInterface;
    }

    public void setModifyCountInterface(ModifyCountInterface modifyCountInterface) {
        this.modifyCountInterface = modifyCountInterface;
    }

    /**
     * Looks up a group's products by its id, so the map must use the same id strings as the
     * groups; returns null when the map has no entry.
     */
    private List<ProductInfo> productsOf(int groupPosition) {
        return children.get(groups.get(groupPosition).getId());
    }

    @Override
    public int getGroupCount() {
        return groups.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        List<ProductInfo> products = productsOf(groupPosition);
        // A missing list gives 0, so no child rows are built for that group and getChild is not
        // reached with a null list.
        return products == null ? 0 : products.size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return groups.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return productsOf(groupPosition).get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    /**
     * Ids are plain positions, and false here tells the list view not to rely on them across data
     * changes.
     */
    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public View getGroupView(final int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        // Rows are recycled: the layout is inflated only when no old row is handed in, and every
        // text, state and listener below is set again so a reused row shows the current group.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_shopcart_group, parent, false);
        }
        final GroupInfo group = groups.get(groupPosition);
        final CheckBox check = (CheckBox) convertView.findViewById(R.id.shopcart_group_check);
        TextView name = (TextView) convertView.findViewById(R.id.shopcart_group_name);
        name.setText(group.getName());
        check.setChecked(group.isChoosed());
        // A new listener replaces the one from the row's previous binding, so groupPosition and
        // group always match the row as now shown.
        check.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // By the time onClick runs, the box has already toggled, so isChecked is the new
                // state; the model is updated before the callback.
                group.setChoosed(check.isChecked());
                if (checkInterface != null) {
                    checkInterface.checkGroup(groupPosition, check.isChecked());
                }
            }
        });
        return convertView;
    }

    @Override
    public View getChildView(final int groupPosition, final int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_shopcart_product, parent, false);
        }
        final ProductInfo product = (ProductInfo) getChild(groupPosition, childPosition);
        final CheckBox check = (CheckBox) convertView.findViewById(R.id.shopcart_child_check);
        ImageView image = (ImageView) convertView.findViewById(R.id.shopcart_child_img);
        TextView title = (TextView) convertView.findViewById(R.id.shopcart_child_title);
        TextView spec = (TextView) convertView.findViewById(R.id.shopcart_child_spec);
        TextView price = (TextView) convertView.findViewById(R.id.shopcart_child_price);
        // Final because both stepper listeners hand this exact view to the ModifyCountInterface,
        // which writes the new count into it.
        final TextView count = (TextView) convertView.findViewById(R.id.shopcart_child_count);
        View reduce = convertView.findViewById(R.id.shopcart_child_reduce);
        View add = convertView.findViewById(R.id.shopcart_child_add);

        Glide.with(context).load(product.getImage()).into(image);
        title.setText(product.getTitle());
        spec.setText(product.getSpecification());
        // The double is concatenated as is, with no rounding to two places: 12.5 shows as ￥12.5
        // and 12.0 as ￥12.0.
        price.setText("￥" + product.getPrice());
        count.setText(String.valueOf(product.getCount()));
        check.setChecked(product.isChoosed());
        check.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                product.setChoosed(check.isChecked());
                if (checkInterface != null) {
                    checkInterface.checkChild(groupPosition, childPosition, check.isChecked());
                }
            }
        });
        // The check state is read when the button is tapped, not when the row is bound, so it
        // reflects any tick made since.
        add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (modifyCountInterface != null) {
                    modifyCountInterface.doIncrease(groupPosition, childPosition, count, check.isChecked());
                }
            }
        });
        // Mirrors the add button; any lower limit on the count is left to the doDecrease
        // implementation.
        reduce.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (modifyCountInterface != null) {
                    modifyCountInterface.doDecrease(groupPosition, childPosition, count, check.isChecked());
                }
            }
        });
        return convertView;
    }

    /**
     * Child rows are not selectable, so taps are handled only by the check box and stepper widgets
     * inside them.
     */
    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return false;
    }
}
