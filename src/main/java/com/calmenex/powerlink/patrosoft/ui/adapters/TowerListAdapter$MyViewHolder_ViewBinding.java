/*
 * Connects one tower card holder to its eleven views. The constructor finds each view by id in the
 * row view, casts it and stores it in the matching holder field, and unbind clears them. Several
 * field names differ from their ids; for example, the location area view fills
 * cardTowerLocationName and the map image fills locationImage. A missing or wrongly typed view
 * stops construction with an exception naming the field.
 */
package com.calmenex.powerlink.patrosoft.ui.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calmenex.powerlink.patrosoft.R;

public class TowerListAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private TowerListAdapter.MyViewHolder target;

  @UiThread
  public TowerListAdapter$MyViewHolder_ViewBinding(TowerListAdapter.MyViewHolder target,
      View source) {
    // The target is kept so that unbind can later clear the fields of the same holder.
    this.target = target;

    // Lookups run in field order, and the first missing id stops the rest.
    target.cardTowerLocationName = Utils.findRequiredViewAsType(source, R.id.locationAreaTextView, "field 'cardTowerLocationName'", TextView.class);
    target.cardTowerStatus = Utils.findRequiredViewAsType(source, R.id.statusTowerTxtView, "field 'cardTowerStatus'", TextView.class);
    target.cardTowerScheduleTime = Utils.findRequiredViewAsType(source, R.id.dateTxtView, "field 'cardTowerScheduleTime'", TextView.class);
    target.lastpatrollingDate = Utils.findRequiredViewAsType(source, R.id.lastInspectiontextView, "field 'lastpatrollingDate'", TextView.class);
    target.linenameTxt = Utils.findRequiredViewAsType(source, R.id.linenameTxtView, "field 'linenameTxt'", TextView.class);
    target.parentrel = Utils.findRequiredViewAsType(source, R.id.parentrel, "field 'parentrel'", RelativeLayout.class);
    target.pastDateImage = Utils.findRequiredViewAsType(source, R.id.pastInspectionImgView, "field 'pastDateImage'", ImageView.class);
    target.locationImage = Utils.findRequiredViewAsType(source, R.id.mapImgView, "field 'locationImage'", ImageView.class);
    target.imageTower = Utils.findRequiredViewAsType(source, R.id.imageTower, "field 'imageTower'", ImageView.class);
    target.imageTowerCritical = Utils.findRequiredViewAsType(source, R.id.imageTowerCritical, "field 'imageTowerCritical'", ImageView.class);
    target.statusTowerName = Utils.findRequiredViewAsType(source, R.id.statusTowerName, "field 'statusTowerName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TowerListAdapter.MyViewHolder target = this.target;
    // Setting target to null before clearing the fields makes any second unbind call throw here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing every reference lets the row's views be released even while the holder object is
    // still reachable.
    target.cardTowerLocationName = null;
    target.cardTowerStatus = null;
    target.cardTowerScheduleTime = null;
    target.lastpatrollingDate = null;
    target.linenameTxt = null;
    target.parentrel = null;
    target.pastDateImage = null;
    target.locationImage = null;
    target.imageTower = null;
    target.imageTowerCritical = null;
    target.statusTowerName = null;
  }
}
