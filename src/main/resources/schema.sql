-- The databases of the two back-ends, with the columns that their SQL and entities use.
CREATE DATABASE IF NOT EXISTS tingshu CHARACTER SET utf8mb4;
CREATE TABLE IF NOT EXISTS tingshu.member (
  id INT AUTO_INCREMENT PRIMARY KEY,
  deviceid VARCHAR(64),
  typeid INT,
  name VARCHAR(64),
  nickname VARCHAR(64),
  pwd VARCHAR(64),
  sex VARCHAR(8),
  time DATETIME,
  lastlogin DATETIME,
  birthday DATE,
  age INT NOT NULL DEFAULT 0,
  height FLOAT NOT NULL DEFAULT 0,
  picture VARCHAR(255),
  minpicture VARCHAR(255),
  messages VARCHAR(255),
  money INT NOT NULL DEFAULT 0,
  hit INT NOT NULL DEFAULT 0
);

CREATE DATABASE IF NOT EXISTS piwigo CHARACTER SET utf8mb4;
CREATE TABLE IF NOT EXISTS piwigo.piwigo_images (
  id INT AUTO_INCREMENT PRIMARY KEY,
  file VARCHAR(255),
  name VARCHAR(255),
  path VARCHAR(255),
  date_available DATETIME,
  hit INT NOT NULL DEFAULT 0,
  lastmodified DATETIME
);
CREATE TABLE IF NOT EXISTS piwigo.piwigo_image_category (
  image_id INT NOT NULL,
  category_id INT NOT NULL,
  PRIMARY KEY (image_id, category_id)
);
CREATE TABLE IF NOT EXISTS piwigo.piwigo_tags (
  id INT AUTO_INCREMENT PRIMARY KEY,
  name VARCHAR(255),
  url_name VARCHAR(255)
);
CREATE TABLE IF NOT EXISTS piwigo.piwigo_image_tag (
  image_id INT NOT NULL,
  tag_id INT NOT NULL,
  PRIMARY KEY (image_id, tag_id)
);
CREATE TABLE IF NOT EXISTS piwigo.piwigo_comments (
  id INT AUTO_INCREMENT PRIMARY KEY,
  image_id INT,
  date DATETIME,
  author VARCHAR(255),
  author_id INT,
  content TEXT
);
