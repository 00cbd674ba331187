/*
 * Records one geographic point tied to a business record and a user, with coordinates, heading,
 * elevation, speed and timestamps. Besides plain accessors, it defines value equality: equals and
 * hashCode both walk the same fifteen fields in the same order through the getters. Two positions
 * of the same class are therefore equal exactly when every field matches, and equal objects hash
 * alike. toString prints every field along with the hash. Because all fields are mutable and all
 * feed the hash, changing one after the object is placed in a HashSet or used as a HashMap key
 * leaves it filed under the old hash.
 */
package com.galdatro.passenger.model.order;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

public class Position implements Serializable {

	/**
	 * Fixed serialization id, so serialized copies keep loading after compatible class changes
	 * instead of failing on a recomputed id.
	 */
	private static final long serialVersionUID = 1L;
	private Long id;// 记录主键，唯一

	private Long bussinessId;// 业务标识（如订单 ）

	private Byte positionType;// 1:乘客上下车位置；2:车辆的位置；3:出发地 ；4:目的地中途上车点 ；5:中途下车点；6.电子围栏

	private Long userId;// 上传坐标的用户标志；即发生位置的用户（乘客、司机），业务ID为车次时，该值为车次苏油则

	private Byte orderReceivingState;// 接单状态：1-接单中，2-停止接单，3-在途中；业务ID为车次时，否则该字段无效；

	private String regionCode;// 区域编码：1-24位城市code，25-35为区域编码，36-40为子区域编码

	private Byte encrynt;// 加密方式（0:GPS；1:百度；2:国测局；3:谷歌；）

	private BigDecimal lng;// 经度

	private BigDecimal lat;// 纬度

	private String name;// 位置名称（手机端采集）

	private Integer direction;// 方向角0-360度

	private BigDecimal elevation;// 海拔高
	private BigDecimal speed;// 速度 m/s

	private Date createTime;// 创建时间

	private Date updateTime;// 修改时间

	public Long getBussinessId() {
		return bussinessId;
	}

	public Date getCreateTime() {
		return createTime;
	}

	public Integer getDirection() {
		return direction;
	}

	public BigDecimal getElevation() {
		return elevation;
	}

	public Byte getEncrynt() {
		return encrynt;
	}

	public Long getId() {
		return id;
	}

	public BigDecimal getLat() {
		return lat;
	}

	public BigDecimal getLng() {
		return lng;
	}

	public String getName() {
		return name;
	}

	public Byte getOrderReceivingState() {
		return orderReceivingState;
	}

	public Byte getPositionType() {
		return positionType;
	}

	public String getRegionCode() {
		return regionCode;
	}

	public BigDecimal getSpeed() {
		return speed;
	}

	public Date getUpdateTime() {
		return updateTime;
	}

	public Long getUserId() {
		return userId;
	}

	public void setBussinessId(Long bussinessId) {
		this.bussinessId = bussinessId;
	}

	public void setCreateTime(Date createTime) {
		this.createTime = createTime;
	}

	public void setDirection(Integer direction) {
		this.direction = direction;
	}

	public void setElevation(BigDecimal elevation) {
		this.elevation = elevation;
	}

	public void setEncrynt(Byte encrynt) {
		this.encrynt = encrynt;
	}

	public void setId(Long id) {
		this.id = id;
	}

	public void setLat(BigDecimal lat) {
		this.lat = lat;
	}

	public void setLng(BigDecimal lng) {
		this.lng = lng;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setOrderReceivingState(Byte orderReceivingState) {
		this.orderReceivingState = orderReceivingState;
	}

	public void setPositionType(Byte positionType) {
		this.positionType = positionType;
	}

	public void setRegionCode(String regionCode) {
		this.regionCode = regionCode;
	}

	public void setSpeed(BigDecimal speed) {
		this.speed = speed;
	}

	public void setUpdateTime(Date updateTime) {
		this.updateTime = updateTime;
	}

	public void setUserId(Long userId) {
		this.userId = userId;
	}

	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null)
			return false;
		// Compares exact runtime classes rather than using instanceof, so an instance of any
		// subclass never equals a plain Position, which keeps the relation symmetric.
		if (Position.class != obj.getClass())
			return false;
		Position other = (Position) obj;
		// Every branch uses the same null-safe test: two nulls count as equal, null against a
		// value counts as unequal, and otherwise the field's own equals decides; the first
		// mismatch returns false.
		if (getId() == null ? other.getId() != null : !getId().equals(other.getId())) {
			return false;
		} else if (getBussinessId() == null ? other.getBussinessId() != null
				: !getBussinessId().equals(other.getBussinessId())) {
			return false;
		} else if (getPositionType() == null ? other.getPositionType() != null
				: !getPositionType().equals(other.getPositionType())) {
			return false;
		} else if (getUserId() == null ? other.getUserId() != null : !getUserId().equals(other.getUserId())) {
			return false;
		} else if (getOrderReceivingState() == null ? other.getOrderReceivingState() != null
				: !getOrderReceivingState().equals(other.getOrderReceivingState())) {
			return false;
		} else if (getRegionCode() == null ? other.getRegionCode() != null
				: !getRegionCode().equals(other.getRegionCode())) {
			return false;
		} else if (getEncrynt() == null ? other.getEncrynt() != null : !getEncrynt().equals(other.getEncrynt())) {
			// BigDecimal.equals also compares scale, so a longitude of 116.40 differs from 116.4
			// here even though the numbers are the same; the same holds for lat, elevation and
			// speed.
			return false;
		} else if (getLng() == null ? other.getLng() != null : !getLng().equals(other.getLng())) {
			return false;
		} else if (getLat() == null ? other.getLat() != null : !getLat().equals(other.getLat())) {
			return false;
		} else if (getName() == null ? other.getName() != null : !getName().equals(other.getName())) {
			return false;
		} else if (getDirection() == null ? other.getDirection() != null
				: !getDirection().equals(other.getDirection())) {
			return false;
		} else if (getElevation() == null ? other.getElevation() != null
				: !getElevation().equals(other.getElevation())) {
			return false;
		} else if (getSpeed() == null ? other.getSpeed() != null : !getSpeed().equals(other.getSpeed())) {
			// Date.equals compares millisecond instants, so times read from different sources
			// match only if they agree to the millisecond.
			return false;
		} else if (getCreateTime() == null ? other.getCreateTime() != null
				: !getCreateTime().equals(other.getCreateTime())) {
			return false;
		} else if (getUpdateTime() == null ? other.getUpdateTime() != null
				: !getUpdateTime().equals(other.getUpdateTime())) {
			return false;
		}
		return true;
	}

	/**
	 * Combines the same fields in the same order as equals, multiplying by 31 before each and
	 * using 0 for null. With only id set to 5, the first step gives 31 * 1 + 5 = 36. Each of the
	 * fourteen null fields after it then multiplies by 31 and adds 0, with int arithmetic wrapping
	 * silently on overflow.
	 */
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		result = prime * result + (getId() == null ? 0 : getId().hashCode());
		result = prime * result + (getBussinessId() == null ? 0 : getBussinessId().hashCode());
		result = prime * result + (getPositionType() == null ? 0 : getPositionType().hashCode());
		result = prime * result + (getUserId() == null ? 0 : getUserId().hashCode());
		result = prime * result + (getOrderReceivingState() == null ? 0 : getOrderReceivingState().hashCode());
		result = prime * result + (getRegionCode() == null ? 0 : getRegionCode().hashCode());
		result = prime * result + (getEncrynt() == null ? 0 : getEncrynt().hashCode());
		result = prime * result + (getLng() == null ? 0 : getLng().hashCode());
		result = prime * result + (getLat() == null ? 0 : getLat().hashCode());
		result = prime * result + (getName() == null ? 0 : getName().hashCode());
		result = prime * result + (getDirection() == null ? 0 : getDirection().hashCode());
		result = prime * result + (getElevation() == null ? 0 : getElevation().hashCode());
		result = prime * result + (getSpeed() == null ? 0 : getSpeed().hashCode());
		result = prime * result + (getCreateTime() == null ? 0 : getCreateTime().hashCode());
		result = prime * result + (getUpdateTime() == null ? 0 : getUpdateTime().hashCode());
		return result;
	}

	public String toString() {
		StringBuilder sb = new StringBuilder();
		sb.append(Position.class.getSimpleName());
		sb.append(" [");
		// Includes the hash, so the printed text changes whenever any field does; two equal
		// objects print the same hash.
		sb.append("Hash = ").append(hashCode());
		sb.append(", id=").append(id);
		sb.append(", bussinessId=").append(bussinessId);
		sb.append(", positionType=").append(positionType);
		sb.append(", userId=").append(userId);
		sb.append(", orderReceivingState=").append(orderReceivingState);
		sb.append(", regionCode=").append(regionCode);
		sb.append(", encrynt=").append(encrynt);
		sb.append(", lng=").append(lng);
		sb.append(", lat=").append(lat);
		sb.append(", name=").append(name);
		sb.append(", direction=").append(direction);
		sb.append(", elevation=").append(elevation);
		sb.append(", speed=").append(speed);
		sb.append(", createTime=").append(createTime);
		sb.append(", updateTime=").append(updateTime);
		// Appends the literal 1 rather than reading serialVersionUID, so the printed value matches
		// the constant only while it stays 1L.
		sb.append(", serialVersionUID=").append(1);
		sb.append("]");
		return sb.toString();
	}
}
