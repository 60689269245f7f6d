java = src/main/java/ru/ixtania/mobile/soyuz5958

.PHONY: test build/app.apk
test: build/app.apk
	java -cp build/classes src/test/java/ru/ixtania/mobile/soyuz5958/AppTest.java

# R's ids are kept by a public.xml made from R.java
build/app.apk:
	rm -rf build && mkdir build && cp -r src/main/res build
	javac -d build/classes $(java)/*.java
	awk '/ class /{t=$$5} /int /{n=$$4; if(t=="style")gsub("_",".",n); print "<public type=\""t"\" name=\""n"\" id=\""substr($$6,1,10)"\"/>"} BEGIN{print "<resources>"} END{print "</resources>"}' $(java)/R.java > build/res/values/public.xml
	aapt package -M src/main/AndroidManifest.xml -S build/res -I /usr/share/android-framework-res/framework-res.apk -F build/app.apk
