/*
 * Lets the user search places by keyword and returns the tapped one to the calling screen. The
 * "tag" extra picks the title and is sent with each search. Pressing send or Enter in the search
 * box runs requestData, whose result replaces the adapter rows. Tapping a row puts that bean under
 * "BEAN" in the activity's own intent, sets result code 11001 and finishes.
 */
package com.dravevel.android.ui.guide.strategy;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dravevel.android.adapter.RecyclerBaseAdapter;
import com.dravevel.android.base.BaseActivity;
import com.dravevel.android.entity.strategy.StrategyAdrBean;
import com.dravevel.android.http.HttpCallBack;
import com.dravevel.android.http.HttpResultBean;
import com.dravevel.android.http.RequestData;
import com.dravevel.android.view.HeadView;
import com.dravevel.common.pingshan.R;

public class StrategyAdrListActivity extends BaseActivity {

    /**
     * Result code passed to setResult when a place is picked; callers compare against it in their
     * result handling.
     */
    public static final int STRATEGY_ADDRESS_RESPONSE = 11001;
    @BindView(R.id.headView)
    HeadView headView;
    @BindView(R.id.edt_search)
    EditText edt_search;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    private AddresssAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_strategy_adr_list);
        ButterKnife.bind(this);

        // The launching intent must carry "tag", since equals is called on it directly; "1" picks
        // one title and any other value the other.
        String tag = getIntent().getStringExtra("tag");
        headView.setTitle(tag.equals("1") ? "选择景区" : "选择地区");
        //适配器
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        DividerItemDecoration itemDecoration = new DividerItemDecoration(this, DividerItemDecoration.VERTICAL);
        Drawable drawable = ContextCompat.getDrawable(this, R.drawable.shape_guide_divider_item);
        itemDecoration.setDrawable(drawable);
        adapter = new AddresssAdapter(this);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setAdapter(adapter);
        recyclerView.addItemDecoration(itemDecoration);

        edt_search.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // event is null when the IME fires an action, so the Enter-key test needs the null
                // guard. Returning false leaves the default editor handling in place.
                if (actionId == EditorInfo.IME_ACTION_SEND || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
                    requestData();
                }
                return false;
            }
        });
    }

    public void requestData() {
        // Keyword and tag are read at the moment of each search, so edits after typing are picked
        // up.
        RequestData.getSreategyAddress(edt_search.getText().toString(), getIntent().getStringExtra("tag"), new HttpCallBack<StrategyAdrBean>(StrategyAdrBean.class, this) {
            @Override
            public void success(HttpResultBean<StrategyAdrBean> httpResultBean) {
                // Each search replaces the rows already in the adapter.
                adapter.clear();
                adapter.addAll(httpResultBean.getDatas());
            }
        });
    }

    public class AddresssAdapter extends RecyclerBaseAdapter<StrategyAdrBean, AddresssAdapter.MyHolder> {

        public AddresssAdapter(Context context) {
            super(context);
        }

        @Override
        public MyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = inflater.inflate(R.layout.adapter_strategy_address, parent, false);
            return new MyHolder(view);
        }

        @Override
        public void onBindViewHolder(MyHolder holder, int position) {
            final StrategyAdrBean bean = getList().get(position);
            // Example: name "A" with address "B" shows "A(B)"; an empty or null address shows just
            // "A".
            if (!TextUtils.isEmpty(bean.getAddress())) {
                holder.txt_content.setText(bean.getName() + "(" + bean.getAddress() + ")");
            } else {
                holder.txt_content.setText(bean.getName());
            }
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The launching intent is reused as the result, so its original extras go back
                    // along with "BEAN".
                    Intent intent = getIntent();
                    intent.putExtra("BEAN", bean);
                    setResult(STRATEGY_ADDRESS_RESPONSE, intent);
                    finish();
                }
            });
        }

        public class MyHolder extends RecyclerView.ViewHolder {
            private TextView txt_content;

            public MyHolder(View itemView) {
                super(itemView);
                // The text view is found once per holder and reused across rebinds.
                txt_content = itemView.findViewById(R.id.txt_content);
            }
        }
    }
}
