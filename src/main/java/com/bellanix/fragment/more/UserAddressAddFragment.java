/*
 * Collects a consignee name, a mobile number, a province, city and district chain, and a street
 * address, then submits them to the server as a delivery address. When it is launched with an
 * AddressData under ARG_DATA, the fields are prefilled from it and its address id is sent on save.
 * Each region field opens a UserAddressLocationFragment over root_layout, with this fragment as
 * its callback. regionType records which level was opened, so onFragmentResult knows where to put
 * the pick. Choosing a higher level clears the lower ones, and saving is refused until all three
 * levels and the text fields are filled.
 */
package com.bellanix.fragment.more;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.android.volley.VolleyError;
import com.bellanix.R;
import com.bellanix.api.ApiCallback;
import com.bellanix.api.UserApi2;
import com.bellanix.dao.AddressData;
import com.bellanix.dao.AddressResult;
import com.bellanix.dao.LocationData;
import com.bellanix.util.DensityUtil;
import com.bellanix.util.ToastUtil;
import com.bellanix.fragment.BaseFragment;
import com.bellanix.fragment.FragmentResultListener;
import com.bellanix.network.error.ParamsSigner;
import com.bellanix.view.InputMethodRelativeLayout;

import java.util.HashMap;
import java.util.Map;

public class UserAddressAddFragment  extends BaseFragment implements View.OnClickListener,FragmentResultListener {

    /**
     * Bundle key for the AddressData passed in for editing; the location picker also returns its
     * chosen LocationData under this same key.
     */
    public static final String ARG_DATA = "data";

    private EditText nameEditText;
    private EditText phoneEditText;

    private TextView provinceText;
    private TextView cityText;
    private TextView districtText;

    private EditText addressEditText;

    private FrameLayout locationButton;

    private InputMethodRelativeLayout inputLayout;

    // level currently being picked: 1 province, 2 city, 3 district
    private int regionType;

    /**
     * Current picks for the three levels; each is null until it is chosen or prefilled, and city
     * and district go back to null whenever a higher level changes.
     */
    private LocationData province;
    private LocationData city;
    private LocationData district;

    /**
     * Address being edited, or null for a new one until the first province pick creates one;
     * saveAddress takes its address_id from here.
     */
    private AddressData addressData;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Arguments are read only when no address is held yet, so a value already set on this
        // instance is not overwritten.
        if (addressData == null) {
            Bundle data = getArguments();
            if (data != null) {
                addressData = (AddressData)data.getSerializable(ARG_DATA);

            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.user_address_add_layout, container, false);

        TextView titleText = (TextView)view.findViewById(R.id.title_text);
        titleText.setText("新增收货地址");
        view.findViewById(R.id.left_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                goBack();
            }
        });
        view.findViewById(R.id.btn_bottom).setOnClickListener(this);
        ((TextView)view.findViewById(R.id.btn_bottom)).setText("保存");

        inputLayout = (InputMethodRelativeLayout)view.findViewById(R.id.root_layout);
        // Hides the bottom Save button while the soft keyboard is up and shows it again when the
        // keyboard goes away, based on the size changes this layout reports.
        inputLayout.setOnSizeChangedListenner(new InputMethodRelativeLayout.OnSizeChangedListener() {

            @Override
            public void onSizeChanged(boolean showKeyboard, int width, int height) {

                if (showKeyboard) {
                    UserAddressAddFragment.this.getView().findViewById(R.id.btn_bottom).setVisibility(View.GONE);
                } else {
                    UserAddressAddFragment.this.getView().findViewById(R.id.btn_bottom).setVisibility(View.VISIBLE);
                }
            }
        });

        nameEditText = (EditText)view.findViewById(R.id.name_EditText);
        phoneEditText = (EditText)view.findViewById(R.id.phone_EditText);
        addressEditText = (EditText)view.findViewById(R.id.address_EditText);
        provinceText = (TextView)view.findViewById(R.id.shenfen_EditText);
        cityText = (TextView)view.findViewById(R.id.city_EditText);
        districtText = (TextView)view.findViewById(R.id.quxian_EditText);

        locationButton = (FrameLayout)view.findViewById(R.id.location_button);

        provinceText.setOnClickListener(this);
        cityText.setOnClickListener(this);
        districtText.setOnClickListener(this);

        addNameWatcher();
        // Edit mode: the three LocationData objects are rebuilt from the ids and names stored in
        // addressData. This lets the city and district pickers open with a parent id right away,
        // and gives saveAddress all three levels without new picks.
        if(addressData != null){
            nameEditText.setText(addressData.getConsignee());
            phoneEditText.setText(addressData.getMobile());
            province = new LocationData();
            province.setRegion_id(addressData.getProvince());
            province.setRegion_name(addressData.getProvinceName());

            city = new LocationData();
            city.setRegion_id(addressData.getCity());
            city.setRegion_name(addressData.getCityName());

            district = new LocationData();
            district.setRegion_id(addressData.getDistrict());
            district.setRegion_name(addressData.getDistrictName());

            provinceText.setText(province.getRegion_name());
            cityText.setText(city.getRegion_name());
            districtText.setText(district.getRegion_name());
            addressEditText.setText(addressData.getAddress());
        }
        return view;
    }

    /**
     * Rejects any name that DensityUtil.isChineseName does not accept: a toast is shown and the
     * whole field is emptied, not just the last character typed.
     */
    private void addNameWatcher(){
        nameEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if(!DensityUtil.isChineseName(s.toString())){
                    ToastUtil.show(getActivity(),"姓名只能是汉字");
                    nameEditText.setText("");
                }
            }
        });
    }
    @Override
    public void onClick(View v) {
        hideKeyboard();

        // The province list is requested with region id 1, while the city and district lists use
        // the id of the picked parent, so the chain has to be filled top-down.
        if (v == provinceText) {
            regionType = 1;
            UserAddressLocationFragment fragment = new UserAddressLocationFragment();
            fragment.setCallback(this);
            Bundle bundle = new Bundle();
            bundle.putInt(UserAddressLocationFragment.ARG_REGION_ID, 1);
            fragment.setArguments(bundle);

            // The picker is added over root_layout; because its callback is this fragment, its
            // choice comes back through onFragmentResult.
            addFragment(R.id.root_layout,fragment,tag, fragment.tag);
        }

        if (v == cityText) {
            // Tapping city before a province is chosen does nothing, and so does tapping district
            // before a city.
            if (province == null) {
                return;
            }
            regionType = 2;
            UserAddressLocationFragment fragment = new UserAddressLocationFragment();
            fragment.setCallback(this);
            Bundle bundle = new Bundle();
            bundle.putInt(UserAddressLocationFragment.ARG_REGION_ID, province.getRegion_id());
            fragment.setArguments(bundle);

            addFragment(R.id.root_layout,fragment,tag, fragment.tag);
        }

        if (v == districtText) {
            if (city == null) {
                return;
            }
            regionType = 3;
            UserAddressLocationFragment fragment = new UserAddressLocationFragment();
            fragment.setCallback(this);
            Bundle bundle = new Bundle();
            bundle.putInt(UserAddressLocationFragment.ARG_REGION_ID, city.getRegion_id());
            fragment.setArguments(bundle);

            addFragment(R.id.root_layout,fragment,tag, fragment.tag);
        }

        // The Save button is matched by id rather than by field, since no reference to it is kept.
        if(v.getId() == R.id.btn_bottom){
            saveAddress();
        }
    }

    @Override
    public void onFragmentResult(String fragmentTag, Bundle data) {
        // regionType was set by the click that opened the picker, so it tells which level the
        // returned LocationData belongs to.
        switch (regionType) {

            case 1:
                LocationData location = (LocationData)data.getSerializable(ARG_DATA);
                // A new province replaces the old one only if its id differs. Re-picking the same
                // province keeps city and district; picking another clears both in the views and
                // resets their ids in addressData to -1 with empty names.
                if (province == null || province.getRegion_id() != location.getRegion_id()) {
                    province = location;
                    provinceText.setText(province.getRegion_name());

                    city = null;
                    cityText.setText("");

                    district = null;
                    districtText.setText("");

                    if (addressData == null) {
                        addressData = new AddressData();
                    }

                    addressData.setProvinceName(location.getRegion_name());
                    addressData.setProvince(location.getRegion_id());
                    addressData.setCityName("");
                    addressData.setCity(-1);
                    addressData.setDistrict(-1);
                    addressData.setDistrictName("");
                }

                break;

            // Cases 2 and 3 read province (and city) without a null check; they rely on onClick
            // opening these pickers only once the parent level is set.
            case 2:
                provinceText.setText(province.getRegion_name());
                LocationData selectedCity = (LocationData) data.getSerializable(ARG_DATA);
                // A different city drops the chosen district, and the province part of addressData
                // is left as it was.
                if (city == null || city.getRegion_id() != selectedCity.getRegion_id()) {
                    city = selectedCity;
                    cityText.setText(city.getRegion_name());

                    district = null;
                    districtText.setText("");

                    if (addressData == null) {
                        addressData = new AddressData();
                    }

                    addressData.setCityName(city.getRegion_name());
                    addressData.setCity(city.getRegion_id());
                    addressData.setDistrict(-1);
                    addressData.setDistrictName("");

                }

                break;

            case 3:
                provinceText.setText(province.getRegion_name());
                cityText.setText(city.getRegion_name());
                LocationData selectedDistrict = (LocationData) data.getSerializable(ARG_DATA);
                // The district is the last level, so nothing below it needs clearing; only its own
                // id and name are stored.
                if (district == null || district.getRegion_id() != selectedDistrict.getRegion_id()) {
                    district = selectedDistrict;
                    districtText.setText(district.getRegion_name());

                    if (addressData == null) {
                        addressData = new AddressData();
                    }

                    addressData.setDistrict(district.getRegion_id());
                    addressData.setDistrictName(district.getRegion_name());
                }

                break;
        }
    }
    /**
     * Validates the form, builds the request map and submits it through UserApi2.saveAddress after
     * ParamsSigner.sign processes the map.
     */
    private void saveAddress() {
        String name = nameEditText.getText().toString().trim();
        String phone = phoneEditText.getText().toString().trim();
        String aAddress = addressEditText.getText().toString().trim();

        // Any text field that is empty after trimming, or any unset region level, stops the save
        // with one generic toast; the phone format is checked only after this passes.
        if (TextUtils.isEmpty(name) || TextUtils.isEmpty(phone) || TextUtils.isEmpty(aAddress) ||
            province == null || city == null || district == null) {
            ToastUtil.show(getActivity(),"请填写完整地址");
            return;
        }
        if (!DensityUtil.isPhoneNumber(phone)) {
            ToastUtil.show(getActivity(),"请输入正确手机号");
            return;
        }
        Map<String,String> params = new HashMap<>();

        // address_id is empty only while addressData is null, that is, when nothing was passed in
        // and no province has been picked; otherwise the id held by addressData is sent.
        params.put("address_id",addressData != null ? (addressData.getAddress_id()+""):"");
        // Fields this form does not collect are sent as empty strings.
        params.put("country","");

        params.put("province",province.getRegion_id()+"");
        params.put("city",city.getRegion_id()+"");
        params.put("district",district.getRegion_id()+"");

        params.put("consignee",name);
        params.put("address",aAddress);
        params.put("card_id","");
        params.put("mobile",phone);
        params.put("tel","");
        params.put("email","");
        params.put("zipcode","");

        UserApi2.getInstance().saveAddress(new ApiCallback<AddressResult>() {
            @Override
            public void onStart() {
                showLoading("请稍后...");
            }

            @Override
            public void onSuccess(AddressResult response, boolean isCache) {
                hideLoading();
                // Only a response code of 1 counts as success: the caller then gets an empty
                // result bundle through sendResult and this fragment closes. Other codes and
                // network errors just remove the loading indicator and keep the form open.
                if (response.getCode() == 1) {
                    ToastUtil.show(getActivity(),"添加成功");
                    sendResult(tag,new Bundle());
                    goBack();
                }
            }

            @Override
            public void onError(VolleyError error) {
                hideLoading();
            }

            @Override
            public Class<AddressResult> getResponseClass() {
                return AddressResult.class;
            }
        }, ParamsSigner.sign(params), tag);
    }
}
