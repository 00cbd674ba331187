/*
 * Lets a passenger pick an address from the home and company shortcuts, the history list or
 * point-of-interest search results, and switch city through an indexed city list with hot-city and
 * current-city headers. onCreate builds the views and asks AddressPresenter for cities and, when
 * logged in, for all saved addresses. Presenter replies arrive in onCacheLoaded and onSuccess,
 * which fill cityList, the shortcut labels and the list behind addressAdapter. A chosen address is
 * stamped with fromEnd, posted on EventBus and the activity finishes, while finishWithCancel posts
 * a sticky true instead. Tapping an empty shortcut sets awaitingSelection and addressType, so the
 * next list tap saves that address through the presenter instead of returning it.
 */
package com.galdatro.passenger.address.ui;

import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SearchView;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.amap.api.services.core.PoiItem;
import com.amap.api.services.poisearch.PoiResult;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.galdatro.passenger.R;
import com.galdatro.passenger.address.adapter.AddressAdapter;
import com.galdatro.passenger.address.presenter.AddressPresenter;
import com.galdatro.passenger.city.CityEntity;
import com.galdatro.passenger.city.search.CityAdapter;
import com.galdatro.passenger.comm.BaseCompatActivity;
import com.galdatro.passenger.comm.util.CommPrefs;
import com.galdatro.passenger.comm.util.CommUtils;
import com.galdatro.passenger.comm.util.ToastUtil;
import com.galdatro.passenger.comm.util.UserSession;
import com.galdatro.passenger.login.ui.LoginActivity;
import com.galdatro.passenger.model.address.Address;
import com.galdatro.passenger.model.address.AllAddress;
import com.galdatro.passenger.model.base.CommData;
import com.galdatro.passenger.model.base.Data;
import com.github.promeg.pinyinhelper.Pinyin;
import com.github.promeg.tinypinyin.lexicons.android.cncity.CnCityDict;
import com.google.gson.Gson;

import rx.Subscription;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import me.yokeyword.indexablerv.IndexableLayout;
import me.yokeyword.indexablerv.SimpleHeaderAdapter;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * @Description: 此页面可搜索地址
 */
public class AddressActivity extends BaseCompatActivity<AddressPresenter> implements View.OnClickListener,
        BaseQuickAdapter.OnItemClickListener, AddressAdapter.OnOftenUseListener {

    @BindView(R.id.search_view)
    public SearchView mSearchView;

    @BindView(R.id.city_view)
    public TextView mCityView;

    @BindView(R.id.v_v)
    public View dividerView;

    @BindView(R.id.address_search)
    public EditText mSearchAddress;

    @BindView(R.id.address_rl)
    public RelativeLayout mAddressView;

    @BindView(R.id.address_category)
    public LinearLayout mAddressCategory;

    /**
     * Shows the first home address name or a prompt to add one; its tag holds that Address or
     * null, and onClick branches on the tag.
     */
    @BindView(R.id.tv_homej)
    public TextView homeView;

    /**
     * Same as homeView, for the first company address.
     */
    @BindView(R.id.tv_gongd)
    public TextView companyView;

    @BindView(R.id.address_lv)
    public RecyclerView mAddressRecyclerView;

    EditText searchSrcText;

    IndexableLayout indexableLayout;

    /**
     * Read from the "fromend" extra; 4 or 5 hides the shortcut row, 6 opens straight into city
     * search, and every returned Address carries this value.
     */
    int fromEnd;

    SimpleHeaderAdapter hotCityHeader;

    SimpleHeaderAdapter<CityEntity> locatedCityHeader;

    CityAdapter cityAdapter;

    /**
     * Replaced by onSuccess, and by onCacheLoaded, which also stores it as JSON under city_cache.
     */
    List<CityEntity> cityList = new ArrayList<>();

    /**
     * True while the city search is open, false after going back to the address input.
     */
    boolean searchMode;

    private String currentCity;

    private AddressAdapter<Address> addressAdapter;

    private List<Address> historyAddresses;

    private List<Address> homeAddresses;

    private List<Address> companyAddresses;

    private List<Address> oftenUsedAddresses;

    /**
     * Reused between searches when non-empty, so later results refill the same list instance.
     */
    private List<Address> searchResults;

    /**
     * Unsubscribed and cleared when the city search opens and in onDestroy.
     */
    Subscription subscription;

    /**
     * True after an empty home or company shortcut is tapped; the next list tap then saves the
     * address, and an Address or null reply in onCacheLoaded resets it.
     */
    private boolean awaitingSelection;

    private TextWatcher searchWatcher = new SearchWatcher(this);

    /**
     * 1 for home, 2 for company; set together with awaitingSelection and applied to the address
     * being saved.
     */
    private byte addressType;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // On API 24 and later, reflection sets the decor view's semi-transparent status bar color
        // to transparent; any exception is swallowed and leaves the default color.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            try {
                Field field = Class.forName("com.android.internal.policy.DecorView").getDeclaredField("mSemiTransparentStatusBarColor");
                field.setAccessible(true);
                field.setInt(getWindow().getDecorView(), Color.TRANSPARENT);  //改为透明
            } catch (Exception e) {
            }
        }
        // Lays content out under the status bar and asks for dark status bar icons, which the
        // platform honours from API 23.
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        setContentView(R.layout.activity_address);
        // Binding has to follow setContentView, because it looks the views up in the inflated
        // layout.
        unbinder = ButterKnife.bind(this);
        presenter = new AddressPresenter(this);
        // Registered here and unregistered in onDestroy; notice only receives events while
        // registered.
        EventBus.getDefault().register(this);
        //获取常用地址
        boolean logined = UserSession.isLoggedIn(getApplicationContext());
        if (logined) {
            presenter.getAllAddress(0, true);
        }
        indexableLayout = findViewById(R.id.indexableLayout);
        mSearchView.setOnClickListener(this);
        ((TextView)mSearchView.findViewById(android.support.design.R.id.search_src_text)).setTextSize(TypedValue.COMPLEX_UNIT_SP, 13f);
        // The magnifier icon is shrunk to wrap content and hidden, and the edit frame's side
        // margins are zeroed, so the query text sits flush with the SearchView edges.
        ImageView searchImg = mSearchView.findViewById(android.support.design.R.id.search_mag_icon);
        ViewGroup.LayoutParams layoutParams = searchImg.getLayoutParams();
        layoutParams.width = LinearLayout.LayoutParams.WRAP_CONTENT;
        layoutParams.height = LinearLayout.LayoutParams.WRAP_CONTENT;
        searchImg.setVisibility(View.GONE);
        LinearLayout searchFrame = mSearchView.findViewById(android.support.design.R.id.search_edit_frame);
        // Kept so the city_view click can move focus into the SearchView's text field.
        searchSrcText = mSearchView.findViewById(android.support.design.R.id.search_src_text);
        LinearLayout.LayoutParams searchFrameParams = (LinearLayout.LayoutParams) searchFrame.getLayoutParams();
        searchFrameParams.leftMargin = 0;
        searchFrameParams.rightMargin = 0;
        searchFrame.setLayoutParams(searchFrameParams);
        mSearchAddress.setOnClickListener(this);
        mSearchAddress.setOnTouchListener(this);
        mSearchAddress.addTextChangedListener(searchWatcher);

        // A one-column grid lays the city index out as a vertical list.
        indexableLayout.setLayoutManager(new GridLayoutManager(this, 1));
        // Pinyin gets the city dictionary before the adapter receives any cities, so city names
        // can be converted when the index is built.
        Pinyin.Config pinyinConfig = Pinyin.newConfig();

        pinyinConfig.with(CnCityDict.getInstance(this));
        Pinyin.init(pinyinConfig);
        indexableLayout.setCompareMode(0);
        cityAdapter = new CityAdapter(this);
        indexableLayout.setAdapter(cityAdapter);
        //从缓存中获取城市信息
        loadCityCache();
        cityAdapter.setDatas(cityList);
        indexableLayout.setOverlayStyle_Center();

        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            fromEnd = bundle.getInt("fromend");
            // 4 or 5 hides the home, company and often-used row; 6 hides the address input and its
            // divider and shows the city search at once.
            if (fromEnd == 4 || fromEnd == 5) {
                mAddressCategory.setVisibility(View.GONE);
            } else if (fromEnd == 6) {
                dividerView.setVisibility(View.GONE);
                mSearchAddress.setVisibility(View.GONE);
                setSearchVisible(true);
            }
        }
        cityAdapter.setOnItemContentClickListener(new CityItemClickListener(this));
        cityAdapter.setOnItemTitleClickListener(new CityTitleClickListener(this));  //item标题的点击事件

        // Both match methods return an empty list while cityList is empty, so the headers can
        // start empty; onSuccess refills them when cities arrive.
        List<CityEntity> hotCities = matchHotCities();
        //热门城市header
        hotCityHeader = new SimpleHeaderAdapter<>(
                cityAdapter,
                "热",
                "热门城市",
                hotCities
        );
        indexableLayout.addHeaderAdapter(hotCityHeader);

        //当前城市header
        List<CityEntity> locatedCities = matchCurrentCity();
        locatedCityHeader = new SimpleHeaderAdapter<>(
                cityAdapter,
                "定",
                "当前城市",
                locatedCities
        );
        indexableLayout.addHeaderAdapter(locatedCityHeader);
        // An empty session city falls back to 南昌市. The label drops the last character, so 南昌市
        // shows as 南昌, while the presenter gets the full name.
        this.currentCity = UserSession.getUserString(context, "current_location_city");
        this.currentCity = TextUtils.isEmpty(this.currentCity) ? "南昌市" : this.currentCity;
        mCityView.setText(this.currentCity.substring(0, this.currentCity.length() - 1));
        presenter.setCityName(this.currentCity);
        locatedCityHeader.notifyDataSetChanged();
        setupSearchListener();
        ToastUtil.setupLayoutManager(getApplicationContext(), mAddressRecyclerView, LinearLayout.VERTICAL);
        // The adapter starts on an empty history list. onCacheLoaded swaps in history and
        // onSuccess swaps in search results, and onItemClick handles taps on both.
        historyAddresses = new ArrayList<>();
        addressAdapter = new AddressAdapter<>(R.layout.address_item_h, historyAddresses);
        mAddressRecyclerView.setAdapter(addressAdapter);
        addressAdapter.setOnItemClickListener(this);
    }

    /**
     * Chooses the action by view id; the click listeners set up in AddressActivity_ViewBinding
     * deliver the clicks.
     */
    @Override
    @OnClick({R.id.back_tv, R.id.city_view, R.id.address_search, R.id.close_tv,
            R.id.address_home, R.id.address_company, R.id.often_used_tv})
    public void onClick(View view) {
        int id = view.getId();
        switch (id) {
            // Leaves the city search and shows the address list again.
            case R.id.address_search:
                searchMode = false;
                setSearchVisible(false);
                break;
            // Closes with RESULT_CANCELED, the same path as the system back key.
            case R.id.back_tv:
                finishWithCancel();
                break;
            case R.id.close_tv: //关闭按钮
                break;
            case R.id.address_home:
            case R.id.address_company:
            {
                // Shortcuts need a login. A tagged address is returned at once; an untagged one
                // hides the row and waits for a list tap to save as home (1) or company (2).
                boolean logined = UserSession.isLoggedIn(getApplicationContext());
                if (logined) {
                    TextView textView = id == R.id.address_home ? homeView : companyView;
                    Address address = (Address) textView.getTag();
                    if (address != null) {
                        address.setFromEend(fromEnd);
                        EventBus.getDefault().post(address);
                        finish();
                    } else {  //若为空, 需要设置地址
                        mAddressCategory.setVisibility(View.GONE);
                        addressType = (byte) (id == R.id.address_home ? 1 : 2);
                        awaitingSelection = true;
                    }
                } else {  //若未登录, 先跳转到登录页面
                    // Login opens with main=3 and onClear=false; an Integer 3 event to notice
                    // reloads the addresses.
                    Intent intent = new Intent(getApplicationContext(), LoginActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putInt("main", 3);
                    bundle.putBoolean("onClear", false);
                    intent.putExtras(bundle);
                    startActivity(intent);
                }
                break;
            }
            case R.id.city_view:
                setSearchVisible(true);
                //焦点放在输入框
                searchSrcText.requestFocus();
                searchSrcText.setFocusable(true);
                searchSrcText.setFocusableInTouchMode(true);
                //表示进入了搜索状态
                searchMode = true;
                // Entering city search stops the running subscription and the presenter countdown,
                // then empties the address input and resets its hint.
                if (subscription != null) {
                    subscription.unsubscribe();
                    subscription = null;
                }
                presenter.stopCountdown();
                mSearchAddress.setText("");
                mSearchAddress.setHint(R.string.input_query_address);
                break;
            case R.id.often_used_tv:
                {
                    boolean logined = UserSession.isLoggedIn(getApplicationContext());
                    // A null list is sent as a null string, which OftenAddressActivity turns into
                    // an empty list.
                    if (logined) {
                        Bundle bundle = new Bundle();
                        // The list is passed on as JSON, which OftenAddressActivity parses
                        // with Gson.
                        bundle.putString("often_used", oftenUsedAddresses != null ?
                                new Gson().toJson(oftenUsedAddresses) : null);
                        Intent intent = new Intent(getApplicationContext(), OftenAddressActivity.class);
                        intent.putExtra("bundle", bundle);
                        // Request code 1 is matched in onActivityResult, which hands on the chosen
                        // address and finishes.
                        startActivityForResult(intent, 1);
                    } else {
                        // This login launch carries no extras, unlike the shortcut path.
                        startActivity(new Intent(getApplicationContext(), LoginActivity.class));
                    }
                }
                break;
        }
    }

    /**
     * Receives Integer events on the main thread; 3 reloads all saved addresses, the same request
     * onCreate makes for a logged-in user.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void notice(Integer main) {
        if (main == 3) {
            super.presenter.getAllAddress(0, true);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Any cancelled result, including a back press in OftenAddressActivity, is ignored.
        if (resultCode == RESULT_CANCELED) {
            return;
        }
        if (requestCode == 1) {
            // The chosen often-used address goes to the screen that asked, as a shortcut's does.
            Address address = new Gson().fromJson(data.getStringExtra("select_address"), Address.class);
            address.setFromEend(fromEnd);
            EventBus.getDefault().post(address);
            finish();
        }
    }

    @Override
    public void onBackPressed() {
        // Back goes through finishWithCancel, so the sticky event is posted.
        finishWithCancel();
    }

    @Override
    public void onDestroy() {
        // EventBus, the countdown and the subscription are all released before the presenter
        // reference is dropped.
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        presenter.stopCountdown();
        if (subscription != null) {
            subscription.unsubscribe();
            subscription = null;
        }
        presenter = null;
    }

    /**
     * Asks the server for cities only when nothing is cached, but the cached string, even if
     * empty, still goes to loadCities.
     */
    private void loadCityCache() {
        String cityCache = CommPrefs.getString(getApplicationContext(), "city_cache");
        if (TextUtils.isEmpty(cityCache)) {  //若本地无缓存, 获取服务器城市
            presenter.getCity(2, true);
        }
        presenter.loadCities(cityCache); //先加载cityCache
    }

    /**
     * The Boolean is posted sticky, so a subscriber that registers later still receives it.
     */
    public void finishWithCancel() {
        setResult(RESULT_CANCELED);
        EventBus.getDefault().postSticky(Boolean.valueOf(true));
        finish();
    }

    /**
     * Handles presenter replies by the type of the "data" bean. A non-zero code shows its message
     * first, and the bean is still processed.
     */
    @Override
    public void onCacheLoaded(CommData data) {
        if (data.getCode() != 0) {
            showToast(data.getMsg());
        }
        if (data instanceof Data) {
            Object targetData = ((Data)data).retrieveDataBean("data");
            // Null or an Address means an address was saved: selection mode ends and the shortcut
            // row returns.
            if (targetData == null || targetData instanceof Address) { //返回地址页面
                awaitingSelection = false;
                mAddressCategory.setVisibility(View.VISIBLE);
                return;
            }
            if (targetData instanceof List) {
                // A List is taken as the city list and written as JSON under city_cache, the key
                // loadCityCache reads.
                cityList = (ArrayList) targetData;
                Gson gson = new Gson();
                CommPrefs.putString(getApplicationContext(), "city_cache", gson.toJson(cityList));
                return;
            }
            // Empty home or company lists give the add prompts and null tags, which send a later
            // shortcut tap into selection mode.
            if (targetData instanceof AllAddress) {
                AllAddress allAddresses = (AllAddress) targetData;
                historyAddresses = allAddresses.getHistoryAddress();
                addressAdapter.setNewData(historyAddresses);
                homeAddresses = allAddresses.getHomeAddress();
                companyAddresses = allAddresses.getCompanyAddress();
                homeView.setText(CommUtils.isEmptyList(homeAddresses) ? getString(R.string.add_home_address) :
                        homeAddresses.get(0).getName());
                companyView.setText(CommUtils.isEmptyList(companyAddresses) ? getString(R.string.add_company_address) :
                        companyAddresses.get(0).getName());
                homeView.setTag(CommUtils.isEmptyList(homeAddresses) ? null : homeAddresses.get(0));
                companyView.setTag(CommUtils.isEmptyList(companyAddresses) ? null : companyAddresses.get(0));
                companyAddresses = allAddresses.getCompanyAddress();
                oftenUsedAddresses = allAddresses.getOftenUsedAddress();
                return;
            }
            // Any other bean type is reported as a city load failure.
            showToast(getString(R.string.failed_to_load_city));
        }
    }

    /**
     * In selection mode the tapped address gets addressType and is saved, and the reply returns
     * through onCacheLoaded. Otherwise the address is returned to the screen that asked.
     */
    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        Address address = (Address) adapter.getItem(position);
        if (awaitingSelection) {
            address.setType(addressType);
            presenter.addAddress(address, true);// 保存地址到服务器
        } else {
            //根据地址信息, 匹配到城市code
            for (CityEntity cityEntity : cityList) {
                // The first four characters of the region code pick the first city whose code
                // starts with them; for example 123456 matches a city coded 1234xx and takes its
                // code. With no match the code is unchanged. The region code needs at least four
                // characters.
                if (cityEntity.getCode().startsWith(address.getRegionCode().substring(0, 4))) {
                    address.setRegionCode(cityEntity.getCode());
                    break;
                }
            }
            address.setFromEend(fromEnd); //地址发起端
            EventBus.getDefault().post(address);
            AddressActivity.this.finish();
        }
    }

    /**
     * Cities arrive as a List; any other payload is cast to PoiResult.
     */
    @Override
    public void onSuccess(CommData data) {
        Data target = (Data)data;
        if (target.getData() instanceof List) {  //若返回城市
            // A new city list refreshes both headers before the adapter gets it.
            cityList = (List<CityEntity>) target.getData();
            matchCurrentCity();
            matchHotCities();
            cityAdapter.setDatas(cityList);
            cityAdapter.notifyDataSetChanged();
        } else {  //返回地址
            PoiResult poiResult = (PoiResult) target.getData();
            // An empty or null list is replaced with a new one; otherwise the previous list is
            // cleared and refilled.
            searchResults = CommUtils.isEmptyList(searchResults) ? new ArrayList<Address>() : searchResults;
            searchResults.clear();
            addPoiAddresses(poiResult, searchResults);
            addressAdapter.setNewData(searchResults);
            addressAdapter.notifyDataSetChanged();
        }
    }

    /**
     *
     * @param poiResult 搜索得到的地址
     * @param target 返回的搜索结果保存
     */
    private void addPoiAddresses(PoiResult poiResult, List<Address> target) {
        // Each POI becomes one Address, in search order, with its title as name, its snippet as
        // detail, its coordinates and its adcode as region code; setEncrynt gets 1.
        ArrayList<PoiItem> pois = poiResult.getPois();
        for (PoiItem poiItem : pois) {
            Address address = new Address();
            address.setName(poiItem.getTitle());
            address.setDetailName(poiItem.getSnippet());
            address.setEncrynt((byte) 1);
            address.setLat(poiItem.getLatLonPoint().getLatitude());
            address.setLng(poiItem.getLatLonPoint().getLongitude());
            address.setRegionCode(poiItem.getAdCode());
            target.add(address);
        }
    }

    /**
     * Called by AddressAdapter's often-used toggle. status is not read, so each toggle saves the
     * entry.
     */
    @Override
    public void onOftenUseChanged(boolean status, int position) {
        Address selected = addressAdapter.getItem(position);
        // Type 0 marks the tapped entry, history or search result, as a frequently used address.
        selected.setType((byte) 0); //在历史地址列表中选择常用地址
        presenter.addAddress(selected, true);
    }

    /**
     * 从城市列表中匹配当前的支持城市
     */
    private List<CityEntity> matchCurrentCity() {
        // Only an exact name match counts (南昌市 matches, 南昌 does not), and only the first match
        // fills the current-city header.
        List<CityEntity> temp = new ArrayList<>();
        // An empty cityList returns early and leaves the header untouched.
        if (CommUtils.isEmptyList(cityList)) {
            return temp;
        }
        for (CityEntity cityEntity : cityList) {
            if (cityEntity.getName().equals(currentCity)) {
                temp.add(cityEntity);
                break;
            }
        }
        locatedCityHeader.setDatas(temp); //当前城市的header修改
        locatedCityHeader.notifyDataSetChanged();
        return temp;
    }

    /**
     * 从城市列表中匹配热门城市
     */
    private List<CityEntity> matchHotCities() {
        // Results follow the order of R.array.hot_cities; names missing from cityList are skipped,
        // and each name adds at most one city.
        List<CityEntity> temp = new ArrayList<>();
        if (CommUtils.isEmptyList(cityList)) {
            return temp;
        }
        String[] hotCityNames = getResources().getStringArray(R.array.hot_cities);
        List<String> hotCityNameList = Arrays.asList(hotCityNames);
        for (String hotCityName : hotCityNameList) {
            for (CityEntity cityEntity : cityList) {
                if (hotCityName.equals(cityEntity.getName())) {
                    temp.add(cityEntity);
                    break;
                }
            }
        }

        hotCityHeader.setDatas(temp); //热门城市header
        hotCityHeader.notifyDataSetChanged();
        return temp;
    }

    private void setupSearchListener() {
        mSearchView.setOnQueryTextListener(new SearchQueryListener(this));
    }

    /**
     * true shows the city index and SearchView and hides the address area and city label; false
     * does the reverse.
     */
    void setSearchVisible(boolean visible) {
        indexableLayout.setVisibility(visible ? View.VISIBLE : View.GONE);
        mSearchView.setVisibility(visible ? View.VISIBLE : View.GONE);
        mAddressView.setVisibility(visible ? View.GONE : View.VISIBLE);
        mCityView.setVisibility(visible ? View.GONE : View.VISIBLE);
    }
}
