/*
 * A screen that shows the city picker layout and closes with RESULT_CANCELED when its select
 * button is tapped and when Back is pressed.
 */
package com.galdatro.passenger.city;

import android.os.Bundle;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.galdatro.passenger.R;
import com.galdatro.passenger.comm.BaseActivity;

public class SelectCityActivity extends BaseActivity {

    @OnClick({R.id.selectBtn})
    public void onClick(View v){
        switch (v.getId()){
            case R.id.selectBtn:
                setResult(RESULT_CANCELED);
                finish();
                break;
        }
    }

    @Override
    public void onBackPressed() {
        setResult(RESULT_CANCELED);
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_city);
        // Keeping the Unbinder lets BaseActivity.onDestroy release the click binding.
        unbinder = ButterKnife.bind(this);
    }
}
