// A stand-in for the WeChat voice SDK's SpeechSynthesizerResult (speech synthesis is not available here), written from the app's calls.
package com.qq.wx.voice.synthesizer;

/** A text-to-speech result holding the synthesized audio bytes. */
public class SpeechSynthesizerResult extends TextSenderResult {
    public byte[] speech;
}
