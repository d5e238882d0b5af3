// A stand-in for the WeChat voice SDK's TextSenderResult (speech synthesis is not available here), written from the app's calls.
package com.qq.wx.voice.synthesizer;

/** The result of a text-to-speech request. */
public class TextSenderResult {
}
