package com.calmenex.powerlink.patrosoft.utils.mapping.comparator;

import com.calmenex.powerlink.patrosoft.models.TowerDetails;

import java.util.Comparator;

/**
 * Puts active towers before inactive ones and keeps the order within each group.
 */
public class TowerDetailsIsActiveComparator implements Comparator<TowerDetails> {
    @Override
    public int compare(TowerDetails first, TowerDetails second) {
        return Boolean.compare(second.IsActive, first.IsActive);
    }
}
