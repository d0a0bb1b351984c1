package com.obbevel.common.activity;

import com.obbevel.common.GameHost;

/**
 * Holds the running game, registered by its activity, for code that has no reference to it.
 */
public final class GameRegistry {
	private static final GameRegistry instance = new GameRegistry();

	private GameHost host;
	private String gameId;
	private String gameName;

	private GameRegistry() {
	}

	public static GameRegistry getInstance() {
		return instance;
	}

	/**
	 * Overwrites any earlier registration, so the last caller wins. All getters return null until
	 * the first call.
	 */
	public void register(GameHost host, String gameId, String gameName) {
		this.host = host;
		this.gameId = gameId;
		this.gameName = gameName;
	}

	/**
	 * Must be registered before a SubmitThread is built, since its constructor calls getActivity
	 * on this.
	 */
	public GameHost getHost() {
		return host;
	}

	public String getGameId() {
		return gameId;
	}

	public String getGameName() {
		return gameName;
	}
}
