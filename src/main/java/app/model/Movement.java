/*
 * Holds one account line, filled from a constructor, from tag/value pairs through onPair, or by a
 * greenDAO DAO bound with attachSession. Kind 2 changes which id identifies the line:
 * resolveMaster matches masterId against the local Id column and findLinked searches by localId,
 * while other kinds use the server id for both. Availability looks up the line's PLU in the price
 * list and reads its taxable flag, and allAvailable, anyAvailable and isDeletable build on that
 * check. Status "A" marks an active line and "R" a returned one; markReturned, reset and
 * resetLabels rewrite status, ratio and dimension fields, and save writes the line back through
 * the DAO.
 */
package app.model;

import android.content.Context;

import java.util.Date;
import java.util.List;

import app.database.DaoSession;
import app.json3.BaseEntity;
import repository.DiscountLookup;
import store.ItemLoader;
import sk.belvifen.casnik.v1.dao.UctyPohybyDao;
import util.ValueParser;
import util.values.ValueUtils;
import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.DaoException;
import de.greenrobot.dao.Property;

public class Movement extends BaseEntity {

	/**
	 * These are per-instance fields, not static constants; they hold the codes compared in
	 * isActive and isReturned and written by markReturned.
	 */
	private final String STATUS_RETURNED = "R";
	private final String STATUS_ACTIVE = "A";

	private Long localId;
	private Long accountId;
	private Long masterId;
	private Long serverId;
	private Long sourceId;
	private Integer pieceCount;
	private Long pluCode;
	private String name;
	private Double quantity;
	private String unit;
	private Double priceWithVat;
	private Double totalWithVat;
	private Integer kind;
	private String categoryCode;
	private String groupCode;
	private Float widthValue;
	private Float heightValue;
	private Float ratio;
	private String status;
	private Date createdDate;

	/**
	 * Cache for resolveMaster: resolvedEntity is the master found for resolvedKey, and the query
	 * reruns only when masterId no longer equals resolvedKey.
	 */
	private Movement resolvedEntity;
	private Long resolvedKey;

	private transient DaoSession session;

	private transient UctyPohybyDao dao;
	/**
	 * No constructor or onPair fills sumPrice; only setSumPrice sets it.
	 */
	private Double sumPrice;

	public Movement() {
	}

	/**
	 * Kopirovaci konstruktor
	 */
	public Movement(Movement other) {
		// Copies only the persistent fields. sumPrice, the resolveMaster cache and the DAO binding
		// stay unset, so the copy needs attachSession before save or resolveMaster.
		this.localId = other.localId;
		this.accountId = other.accountId;
		this.masterId = other.masterId;
		this.serverId = other.serverId;
		this.sourceId = other.sourceId;
		this.pieceCount = other.pieceCount;
		this.pluCode = other.pluCode;
		this.name = other.name;
		this.quantity = other.quantity;
		this.unit = other.unit;
		this.priceWithVat = other.priceWithVat;
		this.totalWithVat = other.totalWithVat;
		this.kind = other.kind;
		this.categoryCode = other.categoryCode;
		this.groupCode = other.groupCode;
		this.widthValue = other.widthValue;
		this.heightValue = other.heightValue;
		this.ratio = other.ratio;
		this.status = other.status;
		this.createdDate = other.createdDate;
	}

	/**
	 * @param name
	 * 	Nazov artiklu
	 * @param pluCode
	 * 	PLU kod
	 * @param quantity
	 * 	mnozstvo
	 * @param unit
	 * 	MJ
	 * @param priceWithVat
	 * 	cena s DPH
	 * @param totalWithVat
	 * 	celkova cena s DPH
	 * @param accountId
	 * 	id uctu
	 * @param kind
	 * 	druh
	 * @param masterId
	 * 	id nadradeneho pohybu
	 */
	public Movement(Long localId, Long accountId, Long masterId, Long serverId,
			Long sourceId,Integer pieceCount, Long pluCode, String name, Double quantity,
			String unit, Double priceWithVat, Double totalWithVat, Integer kind,
			String categoryCode, String groupCode, Float widthValue,
			Float heightValue, Float ratio, String status, Date createdDate) {
		this.localId = localId;
		this.accountId = accountId;
		this.masterId = masterId;
		this.serverId = serverId;
		this.sourceId = sourceId;
		this.pieceCount = pieceCount;
		this.pluCode = pluCode;
		this.name = name;
		this.quantity = quantity;
		this.unit = unit;
		this.priceWithVat = priceWithVat;
		this.totalWithVat = totalWithVat;
		this.kind = kind;
		this.categoryCode = categoryCode;
		this.groupCode = groupCode;
		this.widthValue = widthValue;
		this.heightValue = heightValue;
		this.ratio = ratio;
		this.status = status;
		this.createdDate = createdDate;
	}

	public Movement(Long localId, Long accountId, Long masterId, Long serverId, Long sourceId,
					Integer pieceCount, Long pluCode, String name, Double quantity, String unit, Double priceWithVat,
					Double totalWithVat, Integer kind, Date createdDate) {
		// The short form fills empty codes and status, width and height of 1.0 and a ratio of 0.0,
		// so matchesDimensions and hasStatus meet no nulls.
		this(localId, accountId, masterId, serverId, sourceId, pieceCount, pluCode, name, quantity, unit, priceWithVat,
				totalWithVat, kind, "", "", 1.0f, 1.0f, 0.0f, "", createdDate);
	}

	public Long getAccountId() {
		return accountId;
	}

	public Float getRatio() {
		return ratio;
	}

	public String getStatus() {
		return status;
	}

	/**
	 * Checks categoryCode for a non-empty value; groupCode is not consulted.
	 */
	public boolean hasGroupCode() {
		return getCategoryCode() != null && !getCategoryCode().equals("");
	}

	/**
	 * With no linked lines allAvailable returns true and anyAvailable returns false. Both do one
	 * price-list lookup per linked line and stop as soon as the answer is decided.
	 */
	public boolean allAvailable(Context cntx) {
		for (Movement linked : findLinked(cntx)) {
			if (!linked.isAvailable(cntx))
				return false;
		}
		return true;
	}

	public boolean anyAvailable(Context cntx) {
		for (Movement linked : findLinked(cntx)) {
			if (linked.isAvailable(cntx))
				return true;
		}
		return false;
	}

	public boolean isReturned() {
		// Unlike isActive, which compares from the constant side, this throws on a null status;
		// hasStatus tests for that case.
		return getStatus().equals(STATUS_RETURNED);
	}

	/**
	 * Sizes are compared through ValueUtils.isZero on the difference, so float rounding does not
	 * break the match. Null codes or sizes on this entity throw.
	 */
	public boolean matchesDimensions(String groupCode, float width, String categoryCode, float height) {
		return getGroupCode().equals(groupCode)
				&& getCategoryCode().equals(categoryCode)
				&& ValueUtils.isZero(getHeightValue() - height)
				&& ValueUtils.isZero(getWidthValue() - width);
	}

	public boolean hasStatus() {
		return getStatus() != null && !getStatus().equals("");
	}

	public boolean isKindTwo() {
		// getKind() is unboxed here, so a null kind throws NullPointerException, both here and in
		// every method that calls isKindTwo.
		return getKind() == 2;
	}

	public boolean hasLinked(Context cntx) {
		return !findLinked(cntx).isEmpty();
	}

	/**
	 * Overi priznak polozky cennika podla PLU kodu pohybu.
	 */
	public boolean isAvailable(Context cntx) {
		// A line whose PLU has no price-list entry counts as unavailable, as does one whose
		// entry's getTaxable() is false.
		PriceList discountPLU = DiscountLookup.findByPlu(cntx, pluCode);
		return discountPLU != null && discountPLU.getTaxable();
	}

	public boolean isActive() {
		return STATUS_ACTIVE.equals(status);
	}

	public void setPriceWithVat(Double priceWithVat) {
		this.priceWithVat = priceWithVat;
	}

	public void setTotalWithVat(Double totalWithVat) {
		this.totalWithVat = totalWithVat;
	}

	public void setCreatedDate(Date createdDate) {
		this.createdDate = createdDate;
	}

	public void setPluCode(Long pluCode) {
		this.pluCode = pluCode;
	}

	public void setLocalId(Long localId) {
		this.localId = localId;
	}

	public void updateDimensions(String groupCode, float width, String categoryCode, float height) {
		setCategoryCode(categoryCode);
		setGroupCode(groupCode);
		setHeightValue(height);
		setWidthValue(width);
	}

	public void setHeightValue(Float heightValue) {
		this.heightValue = heightValue;
	}

	public void setWidthValue(Float widthValue) {
		this.widthValue = widthValue;
	}

	public void setGroupCode(String groupCode) {
		this.groupCode = groupCode;
	}

	public void setCategoryCode(String categoryCode) {
		this.categoryCode = categoryCode;
	}

	public void setMasterId(Long masterId) {
		this.masterId = masterId;
	}

	public void setUnit(String unit) {
		this.unit = unit;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setQuantity(Double quantity) {
		this.quantity = quantity;
	}

	@Override
	protected void onPair(String tagName, String value) {
		// Tag names match exactly, case included; any other tag is ignored.
		switch (tagName) {
			case "PLU": {
				setPluCode(ValueParser.parseLong(value));
				break;
			}
			case "NAZOV": {
				setName(value);
				break;
			}
			case "UCETID": {
				setAccountId(ValueParser.parseLong(value));
				break;
			}
			case "MJ": {
				setUnit(value);
				break;
			}
			case "POCET": {
				setQuantity(ValueParser.parseDouble(value));
				break;
			}
			case "CENAPSDPH": {
				setPriceWithVat(ValueParser.parseDouble(value));
				break;
			}
			case "CENAPSDPHSPOLU": {
				setTotalWithVat(ValueParser.parseDouble(value));
				break;
			}
			// The server id is also copied into localId, so a parsed line carries the same value
			// in both.
			case "ID": {
				setServerId(ValueParser.parseLong(value));
				setLocalId(getServerId());
				break;
			}
			case "MASTERID": {
				// A parsed 0 is stored as a null masterId rather than as id 0.
				long masterId = ValueParser.parseLong(value);
				setMasterId(masterId == 0 ? null : masterId);
				break;
			}
			case "PC": {
				setPieceCount(ValueParser.parseInt(value));
				break;
			}
		}
	}

	public void setPieceCount(Integer pieceCount) {
		this.pieceCount = pieceCount;
	}

	public void attachSession(DaoSession daoSession) {
		this.session = daoSession;
		this.dao = (daoSession != null) ? daoSession.getUctyPohybyDao() : null;
	}

	public void markReturned(float ratio) {
		setStatus(STATUS_RETURNED);
		setRatio(ratio);
	}

	public boolean isDeletable(Context cntx) {
		// Only a kind-2 line whose PLU is unavailable and whose status is not "A" can be deleted.
		return isKindTwo() && !isAvailable(cntx) && !isActive();
	}

	public void setServerId(Long serverId) {
		this.serverId = serverId;
	}

	public void resetLabels() {
		setCategoryCode("");
		setGroupCode("");
		setHeightValue(0f);
		setWidthValue(0f);
	}

	public void setSourceId(Long sourceId) {
		this.sourceId = sourceId;
	}

	@Override
	public boolean equals(Object other) {
		if (this == other)
			return true;
		if (other == null || getClass() != other.getClass())
			return false;
		Movement movement = (Movement) other;
		if (this.accountId != null ? !this.accountId.equals(movement.accountId) : movement.accountId != null)
			return false;
		return !(this.pluCode != null ? !this.pluCode.equals(movement.pluCode) : movement.pluCode != null);
	}

	public void reset() {
		setStatus("");
		setRatio(0f);
	}

	public void setSumPrice(Double sumPrice) {
		this.sumPrice = sumPrice;
	}

	public Double getPriceWithVat() {
		return priceWithVat;
	}

	public void setKind(Integer kind) {
		this.kind = kind;
	}

	public Double getTotalWithVat() {
		return totalWithVat;
	}

	public void setAccountId(Long accountId) {
		this.accountId = accountId;
	}

	@Override
	public int hashCode() {
		int result = 0;
		result = 31 * result + ( accountId != null?accountId.hashCode():0 );
		result = 31 * result + ( pluCode != null?pluCode.hashCode():0 );
		return result;
	}

	public void setRatio(Float ratio) {
		this.ratio = ratio;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	/**
	 * Updates the existing row through the bound DAO; without attachSession it throws
	 * DaoException.
	 */
	public void save() {
		if (dao == null) {
			throw new DaoException("Entity is detached from DAO context");
		}
		dao.update(this);
	}

	public Long getPluCode() {
		return pluCode;
	}

	public Date getCreatedDate() {
		return createdDate;
	}

	public Long getLocalId() {
		return localId;
	}

	public Float getHeightValue() { return heightValue; }

	public Float getWidthValue() { return widthValue; }

	public String getGroupCode() { return groupCode; }

	public String getCategoryCode() { return categoryCode; }

	public Long getMasterId() { return masterId; }

	public String getUnit() { return unit; }

	public String getName() { return name; }

	public Double getQuantity() { return quantity; }

	public Integer getPieceCount() {
		return pieceCount;
	}

	/**
	 * Vrati nadradeny pohyb podla masterId; vysledok sa cachuje pre aktualny kluc.
	 */
	public Movement resolveMaster() {

		// The same local copy of masterId serves as both query value and cache key, so the stored
		// key always matches the id that was looked up.
		Long masterId = this.masterId;
		// When masterId is null, resolvedKey is also stored as null, so this condition stays true
		// and every call queries again.
		if (resolvedKey == null || !resolvedKey.equals(masterId)) {
			DaoSession daoSession = this.session;
			if (daoSession == null) {
				throw new DaoException("Entity is detached from DAO context");
			}
			AbstractDao targetDao = daoSession.getUctyPohybyDao();

			Property property;
			// Kind-2 masters are matched by local Id and all other kinds by Server_id, the same
			// split findLinked uses.
			if (isKindTwo()) {
				property = UctyPohybyDao.Properties.Id;
			} else {
				property = UctyPohybyDao.Properties.Server_id;
			}

			Movement newEntity = (Movement) targetDao.queryBuilder()
					.where(property.eq(masterId))
					.unique();
			synchronized (this) {
				resolvedEntity = newEntity;
				resolvedKey = masterId;
			}
		}
		return resolvedEntity;
	}

	public Long getServerId() {
		return serverId;
	}

	public Long getSourceId() {
		return sourceId;
	}

	public List<Movement> findLinked(Context cntx) {
		// Passes localId for kind 2 and serverId otherwise, matching the column resolveMaster uses
		// for the master.
		return ItemLoader.findByMaster(cntx, isKindTwo() ? getLocalId() : getServerId());
	}

	public Double getSumPrice() {
		return sumPrice;
	}

	public Integer getKind() {
		return kind;
	}

	/**
	 * A line whose quantity was taken back to zero.
	 */
	public boolean isDeleted() {
		// A null quantity also counts as deleted; ValueUtils.isZero decides how near zero a value
		// must be.
		return quantity == null || ValueUtils.isZero(quantity);
	}

	/**
	 * A line that is already on the server.
	 */
	public boolean isArchived() {
		// Any non-null serverId counts, whether it was set by a constructor, a setter or onPair's
		// ID tag.
		return serverId != null;
	}
}
