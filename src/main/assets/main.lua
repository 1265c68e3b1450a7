-- The game's entry: only what the Java side calls.
function mute()
	audio.setVolume(0)
end
