/*
 * Builds one AccountDao per session from a clone of the master's configuration. Each session
 * therefore gets its own identity scope of the requested type without changing the shared
 * configuration.
 */
package com.tortedex.jzdc.dao;

import com.tortedex.jzdc.bean.Account;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

import java.util.Map;

/**
 * Session of the DAOs.
 *
 * @see org.greenrobot.greendao.AbstractDaoSession
 */
public class DaoSession extends AbstractDaoSession {
    private final AccountDao accountDao;

    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig> daoConfigMap) {
        super(db);
        DaoConfig accountDaoConfig = daoConfigMap.get(AccountDao.class).clone();
        accountDaoConfig.initIdentityScope(type);
        accountDao = new AccountDao(accountDaoConfig, this);
        // Registration lets the session's generic entity methods route Account objects to this
        // DAO.
        registerDao(Account.class, accountDao);
    }

    public AccountDao getAccountDao() {
        return accountDao;
    }
}
