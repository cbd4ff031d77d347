/*
 * Fetches one entity of the given class through the DaoSession inherited from BaseBusiness.
 */
package com.calmenex.powerlink.patrosoft.business;

import org.greenrobot.greendao.query.Query;
import org.greenrobot.greendao.query.QueryBuilder;

import java.util.List;

public class GenericRepo<T> extends BaseBusiness{

    private Class<T> classEntity;

    public GenericRepo(Class<T> classEntity) {
        this.classEntity = classEntity;
    }

    public T getUserFromDb() {
        T user;
        try {
            QueryBuilder<T> qb = mDaoSession.queryBuilder(classEntity);
            Query<T> query = qb.build();
            List<T> result = query.list();
            // An empty table makes get(0) throw, and the catch turns that into a null result. The
            // query has no ordering, so the entity returned is whichever row the query lists
            // first.
            user = result.get(0);
        }
        catch (Exception e) {
            user = null;
            e.printStackTrace();
        }
        return user;
    }
}
