/*
 * Shows a pageable, pull-to-refresh list of scenic spots, filtered by location, region, resource
 * type, distance, search name and tag. Launch extras read in initView pick the filter mode and the
 * header shown: the banner with the filter bar, a single image, or the filter bar alone.
 * setDataAdapter must run before getData, because the request callback notifies the adapter. Each
 * filter change, refresh, search or retry resets page to 1 and calls getData, whose success
 * callback replaces scenicList on page 1 and appends to it on later pages.
 */
package com.dravevel.android.ui.index;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.ViewAnimator;

import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.dravevel.android.Config;
import com.dravevel.android.adapter.PageTwoScenicAdapter;
import com.dravevel.android.base.BaseActivity;
import com.dravevel.android.base.IApplication;
import com.dravevel.android.common.CommonWindow;
import com.dravevel.android.common.Constant;
import com.dravevel.android.common.Log;
import com.dravevel.android.common.SpFile;
import com.dravevel.android.common.Utils;
import com.dravevel.android.entity.AdvertEntity;
import com.dravevel.android.entity.RegionEntity;
import com.dravevel.android.entity.ResourceEntity;
import com.dravevel.android.entity.ScenicEntity;
import com.dravevel.android.http.HttpCallBack;
import com.dravevel.android.http.HttpResultBean;
import com.dravevel.android.http.RequestData;
import com.dravevel.android.http.RequestHtmlData;
import com.dravevel.android.ui.wlmq.WlmqIndexFragment;
import com.dravevel.android.ui.wlmq.entity.TagByTypeEntity;
import com.dravevel.android.utils.LogUtils;
import com.dravevel.android.view.AlwaysMarqueeTextView;
import com.dravevel.android.view.CenterDrawableEdittext;
import com.dravevel.android.view.CenterDrawableTextView;
import com.dravevel.android.view.PullToRefresh.PullDownView;
import com.dravevel.android.view.banner.MyIndexBanner;
import com.dravevel.common.pingshan.R;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.common.util.LogUtil;

/**
 * 景区列表
 */
public class ScenicListActivity extends BaseActivity
		implements PullDownView.OnPullDownListener,
		AdapterView.OnItemClickListener {

	/**
	 * These view fields are filled by ScenicListActivity_ViewBinding when ButterKnife.bind runs in
	 * onCreate, so they are null before that call.
	 */
	ImageView includeTitleIbLeft;
	ImageButton includeTitleIbLeft2;
	AlwaysMarqueeTextView includeTitleTv;
	ImageButton ibCollection;
	ImageButton includeTitleIbRight;
	TextView includeTitleTvRight;
	ViewAnimator includeTitleVaRight;
	PullDownView pullList;
	ImageButton ibLoadError;
	TextView includeNoDataName;
	LinearLayout llWebActivityAnim;
	FrameLayout framelayoutTabindex;
	ViewAnimator animatorList;
	LinearLayout activityScenic;
	CenterDrawableTextView scenicChooseLocation;
	CenterDrawableTextView scenicChooseType;
	CenterDrawableTextView scenicChooseDistance;
	LinearLayout llScenicChoose;
	TextView tvTitleRight;
	MyIndexBanner scenicBanner;
	CenterDrawableEdittext scenicSearch;
	FrameLayout scenicBannerFl;
	ImageView scenicImg;

	private ListView listView;
	/**
	 * One-based page index sent to the server; while it is 1 a response replaces the list instead
	 * of appending.
	 */
	private int page = 1;
	private int limitPage = 10;
	private String lat = "";
	private String lng = "";
	private String resourceType = "";
	/**
	 * Distance filter key sent as a string; it starts at "0" and is replaced by the key of the
	 * chosen distance entry.
	 */
	private String distinct = "0";

	private List<ScenicEntity> scenicList = new ArrayList<>();

	private String address = "";
	private List<RegionEntity> regionList = new ArrayList<>();
	private List<ResourceEntity> distanceList = new ArrayList<>();
	private String region;

	/**
	 * Launch mode from the "type" extra: 1 filters by a given region, 2 by a tag with a header
	 * image, 3 uses given coordinates, and any other value uses the saved last location.
	 */
	private int type = 0;
	private Bundle bundle = null;
	String name = "";
	PageTwoScenicAdapter adapter = null;

	/**
	 * Tag id from the launch extras in mode 2, sent with every list request.
	 */
	String tag = "";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_scenic);
		ButterKnife.bind(this);
		initView();
	}

	public void initView() {
		// The defaults are set first so that modes 1 and 3 can override them from the intent.
		address = Config.CITY_NAME;
		lng = SpFile.getString("lastLng");
		lat = SpFile.getString("lastLat");
		includeTitleTv.setText("景区");
		type = getIntent().getIntExtra("type", 0);
		if (1 == type) {
			region = getIntent().getStringExtra("region");
			address = getIntent().getStringExtra("regionName");
			scenicChooseLocation.setText(address);
		} else if (2 == type) {
			tag = getIntent().getStringExtra("tag");

		} else if (3 == type) {
			lat = getIntent().getStringExtra("lat");
			lng = getIntent().getStringExtra("lng");
		}
		// The banner and filter bar are shown only for that configured city name and never in tag
		// mode; tag mode shows a single image and hides the filter bar.
		if (Config.CITY_NAME.equals("乌鲁木齐") && type != 2) {
			llScenicChoose.setVisibility(View.VISIBLE);
			scenicBanner.setVisibility(View.VISIBLE);
			scenicImg.setVisibility(View.GONE);
			initWlmqBanner();
		} else {
			if (type == 2) {
				scenicImg.setVisibility(View.VISIBLE);
				Glide.with(ScenicListActivity.this).load(getIntent().getStringExtra("img")).placeholder(com.dravevel.guide.R.mipmap.banner_default).error(com.dravevel.guide.R.mipmap.banner_default).into(scenicImg);
				includeTitleTv.setText(getIntent().getStringExtra("title"));
				llScenicChoose.setVisibility(View.GONE);
			} else {
				llScenicChoose.setVisibility(View.VISIBLE);
				scenicImg.setVisibility(View.GONE);
			}
			scenicBanner.setVisibility(View.GONE);
		}
		RegionEntity entity = new RegionEntity();
		regionList.add(entity);
		entity.setName(address);
		listView = pullList.getListView();
		listView.setDivider(null);
		listView.setOnItemClickListener(this);
		pullList.setOnPullDownListener(this);
		pullList.setHideFooter();
		// The adapter must exist before getData, since the success callback calls
		// adapter.notifyDataSetChanged.
		setDataAdapter();
		getData();
	}

	/**
	 * Handles the back button and the three filter toggles; opening one filter deselects the other
	 * two, so only one popup is active at a time.
	 */
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.include_title_ib_left:
				finish();
				break;
			case R.id.scenic_choose_location:
				scenicChooseLocation.setSelected(!scenicChooseLocation.isSelected());
				if (scenicChooseLocation.isSelected()) {
					scenicChooseDistance.setSelected(false);
					scenicChooseType.setSelected(false);
					// When the shared region list is empty a fetch is started, but the popup opens
					// at once with whatever the list holds now.
					if (IApplication.regionList.size() < 1) {
						RequestData.getSiteRegions();
					}
					setWindow(llScenicChoose, IApplication.getInstance().regionList, region, 1);
				}
				break;
			case R.id.scenic_choose_type:
				scenicChooseType.setSelected(!scenicChooseType.isSelected());
				if (scenicChooseType.isSelected()) {
					scenicChooseLocation.setSelected(false);
					scenicChooseDistance.setSelected(false);
					if (IApplication.sceneryTypeList.size() < 1) {
						RequestData.getSceneryType();
					}
					setWindow(llScenicChoose, IApplication.getInstance().sceneryTypeList, resourceType, 2);
				}
				break;
			case R.id.scenic_choose_distance:
				scenicChooseDistance.setSelected(!scenicChooseDistance.isSelected());
				if (scenicChooseDistance.isSelected()) {
					scenicChooseLocation.setSelected(false);
					scenicChooseType.setSelected(false);
					// The distance options are built once from the choose_distance string array,
					// and each item is split on commas into a name and a key. For example "A,5"
					// gives name "A" and key "5", while an item with no comma is skipped.
					if (distanceList == null || distanceList.size() < 1) {
						String[] distance = getResources().getStringArray(R.array.choose_distance);
						for (int i = 0; i < distance.length; i++) {
							String[] entityString = distance[i].split(",");
							if (Utils.isnotNull(entityString) && entityString.length >= 2) {
								ResourceEntity entity = new ResourceEntity();
								entity.setName(entityString[0]);
								entity.setKey(entityString[1]);
								distanceList.add(entity);
							}
						}
					}
					setWindow(llScenicChoose, distanceList, distinct, 3);
				}
				break;
		}
	}

	@Override
	public void onRefresh() {
		page = 1;
		getData();
	}

	/**
	 * Load-more asks for the next page; the callback appends because page is no longer 1.
	 */
	@Override
	public void onMore() {
		page++;
		getData();
	}

	// Reloads the list from the first page
	public void onClick() {
		page = 1;
		getData();
	}


	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		Log.e("景区的详情点击-----" + position);
		// List position p maps to scenicList index p - 1, so position 0 is not an item.
		ScenicEntity entity = scenicList.get(position - 1);
		RequestHtmlData.hrefHtmlPage(Constant.SCENIC, entity.getId(), entity.getName(), entity.getSummary(), entity.getPicture(), entity.getResourcecode(), true);
	}

	public void setDataAdapter() {
		adapter = new PageTwoScenicAdapter(ScenicListActivity.this, scenicList, R.layout.item_scenic_index_two);
		listView.setAdapter(adapter);
	}

	/**
	 * Sends every current filter with the page number and page size. The callback chooses between
	 * replacing and appending from the value of page when the response arrives.
	 */
	public void getData() {
		RequestData.getSceneryList(lat, lng, region, page + "", limitPage + "", resourceType, distinct + "", name, tag, new HttpCallBack<ScenicEntity>(ScenicEntity.class, this) {
			@Override
			public void success(HttpResultBean<ScenicEntity> bean) {
				// Child 0 of animatorList shows the list and child 1 shows the empty or error
				// view.
				animatorList.setDisplayedChild(0);
				if (1 == page) {
					scenicList.clear();
					pullList.RefreshComplete();
				} else {
					pullList.notifyDidMore();
				}
				if (bean.getDatas().size() > 0) {
					HttpResultBean.PageBean bean1 = bean.getPage();
					if (bean1 != null) {
						// The load-more footer is shown only while pages remain: currPage 2 of
						// totalPage 3 shows it, and 3 of 3 hides it. Without a page block the
						// footer stays as it was.
						if (bean1.getCurrPage() >= bean1.getTotalPage()) {
							pullList.setHideFooter();
						} else {
							pullList.setShowFooter();
						}
					}
					scenicList.addAll(bean.getDatas());
					adapter.notifyDataSetChanged();
				} else if (scenicList.isEmpty()) {
					animatorList.setDisplayedChild(1);
				}
			}

			@Override
			public void error(String msg) {
				if (1 == page) {
					pullList.RefreshComplete();
				} else {
					pullList.notifyDidMore();
				}
				animatorList.setDisplayedChild(1);
			}
		});
	}

	/**
	 * Opens a selection popup anchored at location, with value as the current selection; type says
	 * which filter the choice updates.
	 */
	public void setWindow(View location, final List<?> contentList, String value, final int type) {
		CommonWindow.CommomPopupWindow(location, contentList, value, 1, new CommonWindow.WindowCallBack() {
			@Override
			public void windowCallBack(String content, String value, String all) {
				LogUtil.e(content + value);
				page = 1;
				// This type is the popup kind passed to setWindow (1 region, 2 resource type, 3
				// distance), not the launch-mode field it shadows.
				switch (type) {
					case 1:
						region = value;
						scenicChooseLocation.setText(content);
						scenicChooseLocation.setSelected(false);
						break;
					case 2:
						resourceType = value;
						scenicChooseType.setText(content);
						scenicChooseType.setSelected(false);
						break;
					case 3:
						distinct = value;
						scenicChooseDistance.setText(content);
						scenicChooseDistance.setSelected(false);
						break;
				}
				getData();
			}

			@Override
			public void windowDismiss() {
				scenicChooseDistance.setSelected(false);
				scenicChooseLocation.setSelected(false);
				scenicChooseType.setSelected(false);
			}
		});
	}

	@Override
	public boolean dispatchKeyEvent(KeyEvent event) {
		// Releasing Enter anywhere in the activity searches with the trimmed search text from page
		// 1 and consumes the event.
		if (event.getKeyCode() == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_UP) {
			name = scenicSearch.getText().toString().trim();
			page = 1;
			getData();
			return true;
		}
		return super.dispatchKeyEvent(event);
	}


	public void initWlmqBanner() {
		// Tags are requested first so that a banner tap can be matched by title against tagList.
		getTagByType();
		WlmqIndexFragment.setBanner(scenicBanner, 5, "scenic_top", new WlmqIndexFragment.DataCallBack() {
			@Override
			public void bannerBack(AdvertEntity entity) {
				LogUtils.e(entity.getTitle());
				// A banner whose title equals a tag name opens a new instance of this screen in
				// tag mode. It passes the tag id, the first banner picture (or an empty string if
				// there is none) and the tag name as the title.
				for (TagByTypeEntity tagByTypeEntity:tagList) {
					LogUtils.e(entity.getTitle()+","+tagByTypeEntity.getName());
					if (entity.getTitle().equals(tagByTypeEntity.getName())){
						Bundle bundle=new Bundle();
						bundle.putInt("type",2);
						bundle.putString("tag",tagByTypeEntity.getTagId()+"");
						String imgUrl="";
						if (Utils.isnotNull(entity.getPics()) && entity.getPics().size()>0){
							imgUrl=entity.getPics().get(0);
						}
						bundle.putString("img",imgUrl);
						bundle.putString("title",tagByTypeEntity.getName());
						Utils.goToOtherClass(ScenicListActivity.this,ScenicListActivity.class,bundle);
					}
				}
			}
		});
	}
	/**
	 * Filled by getTagByType; bannerBack reads this field at tap time, so it sees the list from
	 * the latest response.
	 */
	List<TagByTypeEntity> tagList=new ArrayList<>();
	public void getTagByType() {
		RequestData.getTagByType("scenery", new HttpCallBack() {
			@Override
			public void onSuccess(Object t) {
				LogUtils.e(t+"");
				Gson gson=new Gson();
				// The list is cleared before parsing, so a response whose code is not 0, or that
				// JSONObject cannot parse, leaves it empty.
				tagList.clear();
                    try {
                        JSONObject jsonObject=new JSONObject(t+"");
                        // Only a code of 0 replaces tagList, with the "datas" array decoded as
                        // TagByTypeEntity items.
                        if (jsonObject.getInt("code")==0){
                            tagList=gson.fromJson(jsonObject.getString("datas"), new TypeToken<List<TagByTypeEntity>>(){}.getType());
                        }
                        LogUtils.e(tagList.toString());

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

			}

			@Override
			public boolean onCache(Object t) {
				return false;
			}

			@Override
			public void success(HttpResultBean resultBean) {

			}
		});
	}
}
