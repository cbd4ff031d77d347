/*
 * Supplies the four tabs of the tower screen, Pending, Done, My Group and Others, each as a new
 * TowerListFragment built from that tab's list and a tab type. The caller stores the lists through
 * setTowerDetailsListIncludeAndAcrossGroup or updateData, then calls notifyDataSetChanged with a
 * position. Because getItemPosition reports every page as gone, the pager rebuilds each page
 * through getItem with the lists held at that moment. Pages built before the lists are set receive
 * null lists.
 */
package com.calmenex.powerlink.patrosoft.ui.adapters;

import android.util.Log;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.calmenex.powerlink.patrosoft.business.IBusiness.ITowerBusiness;
import com.calmenex.powerlink.patrosoft.models.TowerDetails;
import com.calmenex.powerlink.patrosoft.ui.fragments.TowerListFragment;
import com.calmenex.powerlink.patrosoft.utils.constants_manager.ConstantManager;

import java.util.List;

public class TowerListTabAdapter extends FragmentStatePagerAdapter {

    /**
     * Every getItem call overwrites both type fields, so they hold the type of the page built
     * last, which is not necessarily the page on screen.
     */
    int typeOfTowersToShow = 4;
    int typeOfTowerShowVar = -1;
    /**
     * The four tab lists feed getItem, and the combined list that includes across-group towers is
     * held separately.
     */
    List<TowerDetails> towerDetailsList = null, towerDetailsPendingList, towerDetailsDoneList, towerDetailsMyGroupList, towerDetailsAcrossGroupList,towerDetailsListIncludeAndAcrossGroup;
    ITowerBusiness _towerBusiness;
    int selectedPosition = 0;

    /**
     * The business object is kept only to hand it to each fragment that getItem creates.
     */
    public TowerListTabAdapter(FragmentManager fm, ITowerBusiness towerBusiness) {
        super(fm);
        _towerBusiness=towerBusiness;
    }

    /**
     * The first argument goes to the combined list field, not to towerDetailsList. The other four
     * replace the tab lists and take effect only when the pages are next rebuilt.
     */
    public void setTowerDetailsListIncludeAndAcrossGroup(List<TowerDetails> towerDetailsList,List<TowerDetails> towerDetailsPendingList, List<TowerDetails> towerDetailsDoneList, List<TowerDetails> towerDetailsMyGroupList, List<TowerDetails> towerDetailsAcrossGroupList) {
        this.towerDetailsListIncludeAndAcrossGroup = towerDetailsList;
        this.towerDetailsPendingList = towerDetailsPendingList;
        this.towerDetailsDoneList = towerDetailsDoneList;
        this.towerDetailsMyGroupList = towerDetailsMyGroupList;
        this.towerDetailsAcrossGroupList = towerDetailsAcrossGroupList;
    }

    /**
     * Replaces the four tab lists but keeps the combined list. Pages already shown keep their old
     * lists until notifyDataSetChanged rebuilds them.
     */
    public void updateData(List<TowerDetails> towerDetailsPendingList, List<TowerDetails> towerDetailsDoneList, List<TowerDetails> towerDetailsMyGroupList, List<TowerDetails> towerDetailsAcrossGroupList) {
        this.towerDetailsPendingList = towerDetailsPendingList;
        this.towerDetailsDoneList = towerDetailsDoneList;
        this.towerDetailsMyGroupList = towerDetailsMyGroupList;
        this.towerDetailsAcrossGroupList = towerDetailsAcrossGroupList;
    }

    // The page content follows the requested position.
    @Override
    public Fragment getItem(int position) {
        Fragment fragment=null;

        // Each page shows the list of its own tab. Tabs 0 to 3 pass types 3, 2, 4 and 1, so the
        // type differs from the tab index. Any value outside 0..3 returns null.
        switch (position) {

            case 0:

                // Each case sets both type fields to the same value before it builds the fragment.
                typeOfTowersToShow = 3;
                typeOfTowerShowVar = 3;
                fragment = new TowerListFragment(towerDetailsPendingList, typeOfTowerShowVar,_towerBusiness);
                break;
            case 1:

                typeOfTowersToShow = 2;
                typeOfTowerShowVar = 2;
                fragment = new TowerListFragment(towerDetailsDoneList, typeOfTowerShowVar,_towerBusiness);
                break;
            case 2:

                typeOfTowersToShow = 4;
                typeOfTowerShowVar = 4;
                fragment = new TowerListFragment(towerDetailsMyGroupList, typeOfTowerShowVar,_towerBusiness);
                break;

            case 3:
                typeOfTowersToShow = 1;
                typeOfTowerShowVar = 1;
                fragment = new TowerListFragment(towerDetailsAcrossGroupList, typeOfTowerShowVar,_towerBusiness);
                break;
        }
        return fragment;

    }

    /**
     * The position is stored in selectedPosition before the base refresh runs.
     */
    public void notifyDataSetChanged(int selectedPosition) {
        try {
            // Every page is recreated with its tab's list. A failure during the refresh is only
            // printed.
            this.selectedPosition = selectedPosition;
            super.notifyDataSetChanged();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void determineTypeofTowerToShow() {
        Log.v("scheduleTimer", "before Call" + "" + typeOfTowerShowVar);
        int size = towerDetailsListIncludeAndAcrossGroup.size();
        if (typeOfTowersToShow == 1) {
            for (int i = 0; i < size; i++) {
                if (towerDetailsListIncludeAndAcrossGroup.get(i).IsAcrossGroup) {
                    towerDetailsList.add(towerDetailsListIncludeAndAcrossGroup.get(i));
                }
            }
            Log.v("scheduleTimer", typeOfTowerShowVar + "" + "after across group Call");
        } else if (typeOfTowersToShow == 2) {
            for (int i = 0; i < size; i++) {
                if (towerDetailsListIncludeAndAcrossGroup.get(i).ReportStatus == ConstantManager.COMPLETED.intValue() || towerDetailsListIncludeAndAcrossGroup.get(i).ReportStatus == ConstantManager.SUBMITTEDANDSAVED.intValue()) {
                    towerDetailsList.add(towerDetailsListIncludeAndAcrossGroup.get(i));
                }
            }
            Log.v("scheduleTimer", typeOfTowerShowVar + "" + "after schedule Call");
        } else if (typeOfTowersToShow == 3) {
            for (int i = 0; i < size; i++) {
                if (towerDetailsListIncludeAndAcrossGroup.get(i).ReportStatus == ConstantManager.PENDING.intValue() || towerDetailsListIncludeAndAcrossGroup.get(i).ReportStatus == ConstantManager.INPROGRESSSAVEFROMSERVICE.intValue() || towerDetailsListIncludeAndAcrossGroup.get(i).ReportStatus == ConstantManager.SUBMITTEDBUTNOTSAVED.intValue()) {
                    towerDetailsList.add(towerDetailsListIncludeAndAcrossGroup.get(i));
                }
            }
            Log.v("scheduleTimer", typeOfTowerShowVar + "" + "after pending Call");
        } else {
            for (int i = 0; i < size; i++) {
                if (towerDetailsListIncludeAndAcrossGroup.get(i).IsAcrossGroup == false) {
                    if (towerDetailsListIncludeAndAcrossGroup.get(i).ReportStatus == 6) {
                        towerDetailsList.add(towerDetailsListIncludeAndAcrossGroup.get(i));
                    }
                }
            }
            Log.v("scheduleTimer", typeOfTowerShowVar + "" + "after my group Call");
        }
    }

    @Override
    public int getCount() {
        // The count is fixed at four to match the cases in getItem and getPageTitle, so adding a
        // tab means changing all three.
        return 4;
    }

    // Forces every page to be recreated on notifyDataSetChanged.
    @Override
    public int getItemPosition(Object object) {
        return POSITION_NONE;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Positions outside 0..3 fall back to a single space instead of an empty or null title.
        String title = " ";
        switch (position) {
            case 0:
                title = "Pending";
                break;
            case 1:
                title = "Done";
                break;
            case 2:
                title = "My Group";
                break;
            case 3:
                title = "Others";
                break;
        }
        return title;


    }


}
