// Stand-in for the channel SDK.
package cn.gundam.sdk.shell.open;

public class ParamInfo {
	private int gameId;

	public int getGameId() {
		return gameId;
	}

	public void setGameId(int gameId) {
		this.gameId = gameId;
	}

	/**
	 * The orientation is dropped in this stub; the real ParamInfo keeps it for the SDK's screens.
	 */
	public void setOrientation(UCOrientation orientation) {
	}
}
