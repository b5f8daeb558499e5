package giyo.in.ar.ffmpeg.viewmodel;

/**
 * What an entity of the motion view shows: its own transform values live in the entity.
 */
public class Layer {
}
