/*
 * Immutable record of one role report: a numeric data type plus role and server fields kept as
 * strings, which the default reportData only logs by type.
 */
package com.prisara.union.entity;

public class ITXDataEntity {
	private final int dataType;
	private final String roleId, roleName, roleLevel, serverId, serverName;

	public ITXDataEntity(int dataType, String roleId, String roleName, String roleLevel, String serverId,
			String serverName) {
		this.dataType = dataType;
		this.roleId = roleId;
		this.roleName = roleName;
		this.roleLevel = roleLevel;
		this.serverId = serverId;
		this.serverName = serverName;
	}

	public int getDataType() {
		return dataType;
	}

	public String getRoleId() {
		return roleId;
	}

	public String getRoleName() {
		return roleName;
	}

	/**
	 * The level stays a string here; the channel test expects "12" to reach the SDK as the number
	 * 12L.
	 */
	public String getRoleLevel() {
		return roleLevel;
	}

	public String getServerId() {
		return serverId;
	}

	public String getServerName() {
		return serverName;
	}
}
