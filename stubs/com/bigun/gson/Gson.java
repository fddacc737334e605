// Stand-in for the platform SDK's copy of Gson: hands on to Gson itself.
package com.bigun.gson;

public class Gson {
	public <T> T fromJson(String json, Class<T> classOfT) {
		return new com.google.gson.Gson().fromJson(json, classOfT);
	}
}
