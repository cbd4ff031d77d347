/*
 * Renders UserSchedule rows with a date text, the assigned user and a tick for isSelected. The
 * date text depends on TimeDimensionSelected: 0 with a date gives the full date; otherwise the
 * month and year are shown when the month is valid, and the year alone when it is not. A tap
 * clears isSelected on every entry, sets it on the tapped one, reports the index and redraws the
 * list, so after any tap exactly one row carries the tick.
 */
package com.calmenex.powerlink.patrosoft.ui.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.calmenex.powerlink.patrosoft.R;
import com.calmenex.powerlink.patrosoft.models.UserSchedule;

import java.text.SimpleDateFormat;
import java.util.List;

/**
 * Schedules of one tower: the date (or month and year) and the assigned user. The row whose
 * isSelected is set carries the tick; a tap moves the tick to that row and reports its index.
 */
public class UserScheduleAdapter extends RecyclerView.Adapter<UserScheduleAdapter.MyViewHolder> {

    FragmentActivity context;
    List<UserSchedule> userScheduleList;
    OnItemClickListener listener;
    /**
     * Index 0 is January, so Scheduled_Month m is read from months[m - 1].
     */
    String[] months = {"Jan", "Feb", "Mar", "Apr", "May", "Jun", "July", "Aug", "Sep", "Oct", "Nov", "Dec"};

    public UserScheduleAdapter(FragmentActivity context, List<UserSchedule> userScheduleList, OnItemClickListener listener) {
        this.context = context;
        this.userScheduleList = userScheduleList;
        this.listener = listener;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.user_schedule_cardview, parent, false);
        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {
        holder.bind(position);
        UserSchedule schedule = userScheduleList.get(position);
        // Scheduled_Month counts from 1, as in TowerListAdapter.
        if (schedule.TimeDimensionSelected == 0 && schedule.Schedule_Date != null) {
            // The pattern gives a two-digit day, a two-digit month and the full year joined by
            // hyphens, formatted in the device's default time zone.
            holder.scheduleDateTxtView.setText(new SimpleDateFormat("dd-MM-yyyy").format(schedule.Schedule_Date));
        } else if (schedule.Scheduled_Month >= 1 && schedule.Scheduled_Month <= 12) {
            holder.scheduleDateTxtView.setText(months[schedule.Scheduled_Month - 1] + " " + schedule.Year);
        } else {
            // Any other month value, for example 0, leaves only the year; the empty string turns
            // the number into text.
            holder.scheduleDateTxtView.setText("" + schedule.Year);
        }
        holder.assignedUserTxtView.setText(schedule.Assigned_User_Name);
        holder.scheduleSelectedImgView.setVisibility(schedule.isSelected ? View.VISIBLE : View.INVISIBLE);
    }

    @Override
    public int getItemCount() {
        return userScheduleList == null ? 0 : userScheduleList.size();
    }

    public interface OnItemClickListener {
        void onItemClick(int index);
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        TextView scheduleDateTxtView;
        TextView assignedUserTxtView;
        ImageView scheduleSelectedImgView;

        public MyViewHolder(View itemView) {
            super(itemView);
            scheduleDateTxtView = itemView.findViewById(R.id.scheduleDateTxtView);
            assignedUserTxtView = itemView.findViewById(R.id.assignedUserTxtView);
            scheduleSelectedImgView = itemView.findViewById(R.id.scheduleSelectedImgView);
        }

        public void bind(final int position) {
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Clearing every entry first keeps a single tick even when several entries
                    // arrived already selected.
                    for (UserSchedule schedule : userScheduleList) {
                        schedule.isSelected = false;
                    }
                    userScheduleList.get(position).isSelected = true;
                    listener.onItemClick(position);
                    // A full refresh is needed because both the previously ticked row and the new
                    // one must be redrawn.
                    notifyDataSetChanged();
                }
            });
        }
    }
}
