// A stand-in for the QQ open SDK's QQToken (QQ sign-in is not available here), written from the app's calls.
package com.tencent.connect.auth;

/** Stand-in for a QQ session's token; with no QQ service here no session exists. */
public class QQToken {
}
