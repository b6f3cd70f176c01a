<?xml version="1.0" encoding="UTF-8"?>
<!-- Plain text of a document: the built-in rules copy its text, and its markup is dropped. -->
<xsl:stylesheet version="1.0" xmlns:xsl="http://www.w3.org/1999/XSL/Transform">
	<xsl:output method="text"/>
</xsl:stylesheet>
