CREATE TABLE comm_data_school (
	id BIGINT AUTO_INCREMENT PRIMARY KEY,
	school_name VARCHAR(255),
	is_valid INT DEFAULT 1,
	is_recommend INT DEFAULT 0
) DEFAULT CHARSET=utf8mb4;
