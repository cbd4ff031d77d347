package com.calmenex.powerlink.patrosoft.ui.activities;

import android.content.Context;

import androidx.appcompat.app.AppCompatActivity;

import com.calmenex.powerlink.patrosoft.App;
import com.calmenex.powerlink.patrosoft.api_manager.interceptors.HeadInterceptor;
import com.calmenex.powerlink.patrosoft.business.IBusiness.ITowerBusiness;
import com.calmenex.powerlink.patrosoft.business.IBusiness.IUserBusiness;
import com.calmenex.powerlink.patrosoft.utils.network_manager.NetworkState;

import javax.inject.Inject;

/**
 * Base of every activity. The fields are public because fragments reach them through
 * ((MainActivity) getActivity()). They are null until getCommonServices() has run.
 */
public class BaseActivity extends AppCompatActivity {

    @Inject
    public IUserBusiness userBusiness;

    @Inject
    public ITowerBusiness towerBusiness;

    @Inject
    public HeadInterceptor mHeadInterceptor;

    public void getCommonServices() {
        App.getDependencyComponent().inject(this);
    }

    public boolean isNetworkAvailable(Context context) {
        return NetworkState.getConnectivityStatus(context);
    }
}
