// Stand-in for the Corona engine's runtime: a Lua state with audio.setVolume, as main.lua uses.
package com.ansca.corona;

import com.naef.jnlua.LuaState;

public class CoronaRuntime {
	private final LuaState luaState = new LuaState();

	CoronaRuntime() {
		luaState.load("audio = {setVolume = function(v) audio.volume = v end}", "=audio");
		luaState.call(0, 0);
	}

	public LuaState getLuaState() {
		return luaState;
	}
}
