// Stand-in for the ralnofen network SDK (proprietary, not served by any registry): the SDK's settings (the app passes the defaults).
package com.ralnofen.sdk.network;

public class Config {
}
