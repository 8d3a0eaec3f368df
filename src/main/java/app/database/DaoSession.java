/*
 * Builds one greenDAO session over a shared database. For each of the thirteen DAO classes it
 * copies the DaoConfig prepared by DaoMaster, gives the copy an identity cache of the requested
 * scope, creates the DAO on that copy and registers it under its entity class. Because the configs
 * are copied, each session's caches stay apart from other sessions while the table metadata is
 * shared. The getters expose the typed DAOs, and clearDaoCaches empties every cache so later loads
 * read the database again.
 */
package app.database;

import android.database.sqlite.SQLiteDatabase;

import app.model.AccountCode;
import app.model.Adresar;
import app.model.Area;
import app.model.Assortment;
import app.model.DescriptionText;
import app.model.MealCode;
import app.model.MealMenu;
import app.model.Movement;
import app.model.PriceList;
import app.model.Account;
import app.model.TouchOperation;
import app.model.User;
import app.model.UserKey;

import java.util.Map;

import sk.belvifen.casnik.v1.dao.AdresarDao;
import sk.belvifen.casnik.v1.dao.CennikRestDao;
import sk.belvifen.casnik.v1.dao.DotykOperacieDao;
import sk.belvifen.casnik.v1.dao.JedalnyListokDao;
import sk.belvifen.casnik.v1.dao.JedalnyListokKodyDao;
import sk.belvifen.casnik.v1.dao.PopisTextDao;
import sk.belvifen.casnik.v1.dao.SortimentyDao;
import sk.belvifen.casnik.v1.dao.UctyDao;
import sk.belvifen.casnik.v1.dao.UctyKodyDao;
import sk.belvifen.casnik.v1.dao.UctyPohybyDao;
import sk.belvifen.casnik.v1.dao.UctyPriestoryDao;
import sk.belvifen.casnik.v1.dao.UzivKlavesniceDao;
import sk.belvifen.casnik.dao.UzivateliaDao;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.AbstractDaoSession;

import de.greenrobot.dao.internal.DaoConfig;

import de.greenrobot.dao.identityscope.IdentityScopeType;

public class DaoSession extends AbstractDaoSession {
    /**
     * Per-session copies of the master's configs. Each holds the identity cache its DAO uses and
     * that clearDaoCaches clears.
     */
    private final DaoConfig uctyKodyConfig;
    private final DaoConfig uctyPriestoryConfig;
    private final DaoConfig dotykOperacieConfig;
    private final DaoConfig uzivKlavesniceConfig;
    private final DaoConfig sortimentyConfig;
    private final DaoConfig jedalnyListokKodyConfig;
    private final DaoConfig jedalnyListokConfig;
    private final DaoConfig cennikRestConfig;
    private final DaoConfig uzivateliaConfig;
    private final DaoConfig uctyConfig;
    private final DaoConfig uctyPohybyConfig;
    private final DaoConfig popisTextConfig;
    private final DaoConfig adresarConfig;

    /**
     * One DAO per table, each bound to a config copy above and to this session, created once in
     * the constructor.
     */
    private final UctyKodyDao uctyKodyDao;
    private final UctyPriestoryDao uctyPriestoryDao;
    private final DotykOperacieDao dotykOperacieDao;
    private final UzivKlavesniceDao uzivKlavesniceDao;
    private final SortimentyDao sortimentyDao;
    private final JedalnyListokKodyDao jedalnyListokKodyDao;
    private final JedalnyListokDao jedalnyListokDao;
    private final CennikRestDao cennikRestDao;
    private final UzivateliaDao uzivateliaDao;
    private final UctyDao uctyDao;
    private final UctyPohybyDao uctyPohybyDao;
    private final PopisTextDao popisTextDao;
    private final AdresarDao adresarDao;

    /**
     * daoConfigMap is only read; the DAOs of this session get the clones made below, not the map's
     * entries.
     */
    public DaoSession(SQLiteDatabase db,
                      IdentityScopeType cacheScope,
                      Map<Class<? extends AbstractDao<?,?>>,DaoConfig> daoConfigMap) {
        // The base class keeps the database and the entity-to-DAO map that registerDao fills
        // below.
        super(db);

        // get returns null for a class the map lacks, and the clone call then throws, so the map
        // must come from a DaoMaster that registered every DAO used here. Cloning keeps the cache
        // made by initIdentityScope on this session's copy instead of on the shared master config.
        uctyKodyConfig = daoConfigMap.get(UctyKodyDao.class).clone();
        // With IdentityScopeType.Session this creates a fresh cache; with None no cache is set.
        uctyKodyConfig.initIdentityScope(cacheScope);

        uctyPriestoryConfig = daoConfigMap.get(UctyPriestoryDao.class).clone();
        uctyPriestoryConfig.initIdentityScope(cacheScope);

        dotykOperacieConfig = daoConfigMap.get(DotykOperacieDao.class).clone();
        dotykOperacieConfig.initIdentityScope(cacheScope);

        uzivKlavesniceConfig = daoConfigMap.get(UzivKlavesniceDao.class).clone();
        uzivKlavesniceConfig.initIdentityScope(cacheScope);

        sortimentyConfig = daoConfigMap.get(SortimentyDao.class).clone();
        sortimentyConfig.initIdentityScope(cacheScope);

        jedalnyListokKodyConfig = daoConfigMap.get(JedalnyListokKodyDao.class).clone();
        jedalnyListokKodyConfig.initIdentityScope(cacheScope);

        jedalnyListokConfig = daoConfigMap.get(JedalnyListokDao.class).clone();
        jedalnyListokConfig.initIdentityScope(cacheScope);

        cennikRestConfig = daoConfigMap.get(CennikRestDao.class).clone();
        cennikRestConfig.initIdentityScope(cacheScope);

        uzivateliaConfig = daoConfigMap.get(UzivateliaDao.class).clone();
        uzivateliaConfig.initIdentityScope(cacheScope);

        uctyConfig = daoConfigMap.get(UctyDao.class).clone();
        uctyConfig.initIdentityScope(cacheScope);

        uctyPohybyConfig = daoConfigMap.get(UctyPohybyDao.class).clone();
        uctyPohybyConfig.initIdentityScope(cacheScope);

        popisTextConfig = daoConfigMap.get(PopisTextDao.class).clone();
        popisTextConfig.initIdentityScope(cacheScope);

        adresarConfig = daoConfigMap.get(AdresarDao.class).clone();
        adresarConfig.initIdentityScope(cacheScope);

        // DAOs are built only after every config has its scope, because each DAO takes its cache
        // from the config when it is constructed.
        uctyKodyDao = new UctyKodyDao(uctyKodyConfig, this);
        uctyPriestoryDao = new UctyPriestoryDao(uctyPriestoryConfig, this);
        dotykOperacieDao = new DotykOperacieDao(dotykOperacieConfig, this);
        uzivKlavesniceDao = new UzivKlavesniceDao(uzivKlavesniceConfig, this);
        sortimentyDao = new SortimentyDao(sortimentyConfig, this);
        jedalnyListokKodyDao = new JedalnyListokKodyDao(jedalnyListokKodyConfig, this);
        jedalnyListokDao = new JedalnyListokDao(jedalnyListokConfig, this);
        cennikRestDao = new CennikRestDao(cennikRestConfig, this);
        uzivateliaDao = new UzivateliaDao(uzivateliaConfig, this);
        uctyDao = new UctyDao(uctyConfig, this);
        uctyPohybyDao = new UctyPohybyDao(uctyPohybyConfig, this);
        popisTextDao = new PopisTextDao(popisTextConfig, this);
        adresarDao = new AdresarDao(adresarConfig, this);

        // registerDao ties each entity class to its DAO so the base session's generic insert,
        // load, update and delete calls find the matching DAO from an entity or its class. An
        // entity class without an entry here cannot go through those calls.
        registerDao(AccountCode.class, uctyKodyDao);
        registerDao(Area.class, uctyPriestoryDao);
        registerDao(TouchOperation.class, dotykOperacieDao);
        registerDao(UserKey.class, uzivKlavesniceDao);
        registerDao(Assortment.class, sortimentyDao);
        registerDao(MealCode.class, jedalnyListokKodyDao);
        registerDao(MealMenu.class, jedalnyListokDao);
        registerDao(PriceList.class, cennikRestDao);
        registerDao(User.class, uzivateliaDao);
        registerDao(Account.class, uctyDao);
        registerDao(Movement.class, uctyPohybyDao);
        registerDao(DescriptionText.class, popisTextDao);
        registerDao(Adresar.class, adresarDao);

    }

    public void clearDaoCaches() {
        // Entities already held by callers are not changed, but the next load of their key builds
        // new objects from the database.
        uctyKodyConfig.getIdentityScope().clear();
        uctyPriestoryConfig.getIdentityScope().clear();
        dotykOperacieConfig.getIdentityScope().clear();
        uzivKlavesniceConfig.getIdentityScope().clear();
        sortimentyConfig.getIdentityScope().clear();
        jedalnyListokKodyConfig.getIdentityScope().clear();
        jedalnyListokConfig.getIdentityScope().clear();
        cennikRestConfig.getIdentityScope().clear();
        uzivateliaConfig.getIdentityScope().clear();
        uctyConfig.getIdentityScope().clear();
        uctyPohybyConfig.getIdentityScope().clear();
        popisTextConfig.getIdentityScope().clear();
        adresarConfig.getIdentityScope().clear();
    }

    /**
     * Each getter returns the DAO created in the constructor, so every call on one session yields
     * the same instance.
     */
    public AdresarDao getAdresarDao() {
        return adresarDao;
    }

    public CennikRestDao getCennikRestDao() {
        return cennikRestDao;
    }

    public DotykOperacieDao getDotykOperacieDao() {
        return dotykOperacieDao;
    }

    public JedalnyListokDao getJedalnyListokDao() {
        return jedalnyListokDao;
    }

    public JedalnyListokKodyDao getJedalnyListokKodyDao() {
        return jedalnyListokKodyDao;
    }

    public PopisTextDao getPopisTextDao() {
        return popisTextDao;
    }

    public SortimentyDao getSortimentyDao() {
        return sortimentyDao;
    }

    public UctyDao getUctyDao() {
        return uctyDao;
    }

    public UctyKodyDao getUctyKodyDao() {
        return uctyKodyDao;
    }

    public UctyPohybyDao getUctyPohybyDao() {
        return uctyPohybyDao;
    }

    public UctyPriestoryDao getUctyPriestoryDao() {
        return uctyPriestoryDao;
    }

    public UzivKlavesniceDao getUzivKlavesniceDao() {
        return uzivKlavesniceDao;
    }

    public UzivateliaDao getUzivateliaDao() {
        return uzivateliaDao;
    }


}
