/*
 * Fills tower cards from a list of tower details for one tab of the tower screen. On every bind it
 * asks the tower business layer for the tower's schedule in the selected tab and writes the
 * returned report status, schedule and last patrol date back into the shared list item. It then
 * sets the icon, configuration label, schedule text, last patrol date, status, line name and
 * background from that item. The screen can swap the list with setFilter or redraw it with
 * dataRefresh, and it receives taps and long presses by position through two callbacks.
 */
package com.calmenex.powerlink.patrosoft.ui.adapters;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.calmenex.powerlink.patrosoft.R;
import com.calmenex.powerlink.patrosoft.business.IBusiness.ITowerBusiness;
import com.calmenex.powerlink.patrosoft.models.TowerDetails;
import com.calmenex.powerlink.patrosoft.utils.constants_manager.ConstantManager;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;

public class TowerListAdapter extends RecyclerView.Adapter<TowerListAdapter.MyViewHolder> {
    FragmentActivity context;
    /**
     * setFilter replaces this list and each bind updates it in place, so whoever passed the list
     * also sees the refreshed status fields.
     */
    List<TowerDetails> towerDetailsList;
    ITowerBusiness _towerBusiness;

    OnItemLongClickListener onItemLongClickListener;
    OnItemClickListener listener;
    /**
     * This value is passed to every schedule lookup, so the same tower can show a different
     * schedule and status in each tab.
     */
    int tabSelected;
    SimpleDateFormat format;
    /**
     * Month labels are indexed by Scheduled_Month minus one.
     */
    String[] months = {"Jan", "Feb", "Mar", "Apr", "May", "Jun", "July", "Aug", "Sep", "Oct", "Nov", "Dec"};

    public TowerListAdapter(FragmentActivity context, List<TowerDetails> towerDetailsList, ITowerBusiness towerBusiness, OnItemClickListener listener, OnItemLongClickListener onItemLongClickListener, int tabSelected) {
        this.context = context;
        this.towerDetailsList = towerDetailsList;
        this.listener = listener;
        this._towerBusiness = towerBusiness;
        this.onItemLongClickListener = onItemLongClickListener;
        this.tabSelected = tabSelected;

    }

    /**
     * Redraws all rows, which repeats the schedule lookup for each visible row.
     */
    public void dataRefresh() {
        notifyDataSetChanged();
    }

    /**
     * A null list is accepted and shows no rows, because getItemCount returns zero for it.
     */
    public void setFilter(List<TowerDetails> list) {

        this.towerDetailsList = list;
        notifyDataSetChanged();
    }


    @Override
    public TowerListAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.towerlist_cardview, parent, false);
        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(TowerListAdapter.MyViewHolder holder, final int position) {
        // Listeners are reattached on each bind so that they carry this row's position.
        holder.bind(position, listener, onItemLongClickListener);


        try {
            try {

                // Each bind makes one business call. If it returns null, the next line throws and
                // the catch below skips every remaining update for this row, so the recycled card
                // keeps its old values.
                TowerDetails tower = _towerBusiness.getUserScheduleListForTower(towerDetailsList.get(position).Tower_Id, tabSelected);
                towerDetailsList.get(position).ReportStatus = tower.ReportStatus;
                towerDetailsList.get(position).UserScheduleForLoggedInUser = tower.UserScheduleForLoggedInUser;
                towerDetailsList.get(position).Last_Patrolling_Date = tower.Last_Patrolling_Date;


                // Level 2 shows the critical tower image and hides the plain one, and any other
                // level does the reverse, so both images are set on every bind.
                if (towerDetailsList.get(position).Vulnerability_Levels_Id == 2) {
                    holder.imageTowerCritical.setVisibility(View.VISIBLE);
                    holder.imageTower.setVisibility(View.GONE);
                } else {
                    holder.imageTowerCritical.setVisibility(View.GONE);
                    holder.imageTower.setVisibility(View.VISIBLE);
                }

                // Configurations 1 and 2 read S/C and configurations 3 and 4 read D/C, each with
                // its own colour. Any other value leaves the label and colour from the card's
                // previous row.
                if (towerDetailsList.get(position).Tower_Configuration_Id == 1 || towerDetailsList.get(position).Tower_Configuration_Id == 2) {
                    holder.statusTowerName.setText("S/C");
                    holder.statusTowerName.setTextColor(Color.rgb(8, 122, 5));
                } else if (towerDetailsList.get(position).Tower_Configuration_Id == 3 || towerDetailsList.get(position).Tower_Configuration_Id == 4) {
                    holder.statusTowerName.setText("D/C");
                    holder.statusTowerName.setTextColor(Color.RED);
                }


                // Status 6, or no schedule for the signed-in user, is checked first, so the schedule
                // fields are never read for it. A recycled holder shows the past-inspection image
                // again for other rows.
                holder.pastDateImage.setVisibility(View.VISIBLE);
                if (towerDetailsList.get(position).ReportStatus == 6 || towerDetailsList.get(position).UserScheduleForLoggedInUser == null) {
                    holder.cardTowerScheduleTime.setText("NOT ASSIGNED");
                    holder.lastpatrollingDate.setText("");
                    holder.pastDateImage.setVisibility(View.INVISIBLE);
                } else if (towerDetailsList.get(position).UserScheduleForLoggedInUser.TimeDimensionSelected == 0) {
                    holder.cardTowerScheduleTime.setText(new SimpleDateFormat("dd-MM-yyyy").format(towerDetailsList.get(position).UserScheduleForLoggedInUser.Schedule_Date));

                } else if (towerDetailsList.get(position).UserScheduleForLoggedInUser.Scheduled_Month >= 1 && towerDetailsList.get(position).UserScheduleForLoggedInUser.Scheduled_Month <= 12) {
                    // Scheduled_Month 3 picks months[2], so the card reads Mar followed by the
                    // Year value.
                    holder.cardTowerScheduleTime.setText(months[towerDetailsList.get(position).UserScheduleForLoggedInUser.Scheduled_Month - 1] + " " + towerDetailsList.get(position).UserScheduleForLoggedInUser.Year);
                } else {
                    // A month outside 1..12 shows the year alone, as in UserScheduleAdapter.
                    holder.cardTowerScheduleTime.setText("" + towerDetailsList.get(position).UserScheduleForLoggedInUser.Year);
                }

                // This step runs for every row, so the empty text set for unassigned rows is
                // replaced by a date or by Not Patrolled.
                Date lastPatrollingDate = towerDetailsList.get(position).Last_Patrolling_Date;
                if (lastPatrollingDate != null) {
                    holder.lastpatrollingDate.setText(new SimpleDateFormat("dd-MM-yyyy").format(lastPatrollingDate));
                } else {
                    holder.lastpatrollingDate.setText("Not Patrolled");
                }


                // The tower number goes into the view bound as the location name.
                holder.cardTowerLocationName.setText(towerDetailsList.get(position).getTower_No());

                // In-progress and submitted-but-unsaved share one colour, completed and
                // submitted-and-saved both read Completed, and pending has its own colour. Any
                // other status clears the text but keeps the last colour.
                if (towerDetailsList.get(position).ReportStatus == ConstantManager.INPROGRESSSAVEFROMSERVICE.intValue()) {
                    holder.cardTowerStatus.setTextColor(Color.parseColor("#303F9F"));
                    holder.cardTowerStatus.setText("Progress");
                } else if (towerDetailsList.get(position).ReportStatus == ConstantManager.SUBMITTEDBUTNOTSAVED.intValue()) {
                    holder.cardTowerStatus.setTextColor(Color.parseColor("#303F9F"));
                    holder.cardTowerStatus.setText("Not Saved");
                } else if (towerDetailsList.get(position).ReportStatus == ConstantManager.COMPLETED.intValue() || towerDetailsList.get(position).ReportStatus == ConstantManager.SUBMITTEDANDSAVED.intValue()) {
                    holder.cardTowerStatus.setTextColor(Color.parseColor("#009688"));
                    holder.cardTowerStatus.setText("Completed");
                } else if (towerDetailsList.get(position).ReportStatus == ConstantManager.PENDING.intValue()) {
                    holder.cardTowerStatus.setTextColor(Color.parseColor("#f4511e"));
                    holder.cardTowerStatus.setText("Pending");
                } else {
                    holder.cardTowerStatus.setText("");
                }

                // A null line name leaves the text from the card's previous row.
                if(towerDetailsList.get(position).Name_Of_Line!=null){
                    holder.linenameTxt.setText(towerDetailsList.get(position).Name_Of_Line);
                }

                // The background is set in both branches, so a recycled card never keeps another
                // row's background.
                if (towerDetailsList.get(position).IsActive){
                    holder.parentrel.setBackgroundColor(Color.parseColor("#cb7bea8a"));
                }
                else {
                    holder.parentrel.setBackgroundColor(Color.parseColor("#ffffff"));
                }

            } catch (Exception e) {
                e.printStackTrace();
            }
        }finally {

        }



    }

    private String getDateFormat(String scheduledFormat) throws ParseException {
        SimpleDateFormat spf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        spf.setTimeZone(TimeZone.getTimeZone("UTC"));
        SimpleDateFormat spf1 = new SimpleDateFormat("dd MMM yyyy");
        Date newDate = new Date();
        try {
            newDate = spf.parse(scheduledFormat);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return spf1.format(newDate);
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows.
        return towerDetailsList != null ? towerDetailsList.size() : 0;
    }


    /**
     * The holder is static, so it keeps no reference to the adapter; ButterKnife binds its views
     * in the constructor.
     */
    public static class MyViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.locationAreaTextView)
        TextView cardTowerLocationName;

        @BindView(R.id.statusTowerTxtView)
        TextView cardTowerStatus;

        @BindView(R.id.dateTxtView)
        TextView cardTowerScheduleTime;

        @BindView(R.id.lastInspectiontextView)
        TextView lastpatrollingDate;

        @BindView(R.id.linenameTxtView)
        TextView linenameTxt;

        @BindView(R.id.parentrel)
        RelativeLayout parentrel;

        @BindView(R.id.pastInspectionImgView)
        ImageView pastDateImage;

        @BindView(R.id.mapImgView)
        ImageView locationImage;

        @BindView(R.id.imageTower)
        ImageView imageTower;

        @BindView(R.id.imageTowerCritical)
        ImageView imageTowerCritical;

        @BindView(R.id.statusTowerName)
        TextView statusTowerName;

        public MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        /**
         * Both listeners call the callbacks with the position given at bind time. The long press
         * returns true, which consumes the event, so no click follows it.
         */
        public void bind(final int position, final OnItemClickListener listener, final
        OnItemLongClickListener longClicklistener) {
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    listener.onItemClick(position);
                }
            });
            itemView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View view) {
                    longClicklistener.onItemLongClick(position);
                    return true;
                }
            });
        }
    }


    /**
     * Receives the position of a tapped card.
     */
    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    /**
     * Receives the position of a long-pressed card.
     */
    public interface OnItemLongClickListener {
        void onItemLongClick(int position);
    }
}
