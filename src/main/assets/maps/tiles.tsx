<?xml version="1.0" encoding="UTF-8"?>
<tileset name="elements" tilewidth="48" tileheight="48" tilecount="36" columns="7">
 <image source="tiles.png" width="336" height="288"/>
</tileset>
