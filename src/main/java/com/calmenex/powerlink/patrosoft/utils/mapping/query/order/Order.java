package com.calmenex.powerlink.patrosoft.utils.mapping.query.order;

/**
 * Sort direction for Coollection.Query.orderBy.
 */
public enum Order {
    ASC, DESC
}
