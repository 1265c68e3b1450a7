// Stand-in for JNLua's LuaState: its stack calls, the Lua work done by LuaJ.
package com.naef.jnlua;

import java.util.ArrayDeque;

import org.luaj.vm2.Globals;
import org.luaj.vm2.LuaValue;
import org.luaj.vm2.lib.jse.JsePlatform;

public class LuaState {
	private final Globals globals = JsePlatform.standardGlobals();
	private final ArrayDeque<LuaValue> stack = new ArrayDeque<>();

	public void load(String chunk, String chunkName) {
		stack.push(globals.load(chunk, chunkName));
	}

	public void getGlobal(String name) {
		stack.push(globals.get(name));
	}

	public void call(int argCount, int returnCount) {
		LuaValue[] args = new LuaValue[argCount];
		for (int i = argCount - 1; i >= 0; i--) args[i] = stack.pop();
		// Ignores returnCount and discards the results, unlike JNLua, which pushes them onto the
		// stack.
		stack.pop().invoke(args);
	}
}
